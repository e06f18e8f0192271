/*
 * Gives the notice bottom sheet a Hilt-aware context, component and view-model factory. On attach
 * it builds a context wrapper once, creates the component manager lazily under a lock, and injects
 * the fragment once through that component. getContext and the layout inflater hand out
 * component-aware wrappers, and Hilt's fragment factory wraps the default view-model factory. As a
 * result, injection state stays tied to the first host activity.
 */
package com.pririnor.payapp.common.app.notice;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base class that creates the fragment's component and injects {@link AppNoticeFragment}
 * when it is attached.
 */
public abstract class AppNoticeFragmentBase
    extends BaseWelriTecBottomSheetDialogFragment
    implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  /**
   * Volatile so that the unlocked first check in componentManager() sees a manager another thread
   * has fully set.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Read by getContext: when this is false and the host context is gone, getContext returns null
   * rather than the stale wrapper.
   */
  public boolean contextInjected = false;

  public final Object componentLock = new Object();

  /**
   * Guards injectFragment so that, when both onAttach overloads run, the fields are injected only
   * once.
   */
  public boolean injected = false;

  // Lazily wraps the host context for the fragment's component.
  private void initContextWrapper() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects the fragment through its generated component; runs only once.
   */
  public void injectFragment() {
    // The cast to AppNoticeFragmentComponent throws ClassCastException unless the fragment's
    // component implements that interface.
    if (!this.injected) {
      this.injected = true;
      ((AppNoticeFragmentComponent) generatedComponent()).injectAppNoticeFragment((AppNoticeFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !this.contextInjected) {
      return null;
    } else {
      this.initContextWrapper();
      return this.componentContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    this.initContextWrapper();
    this.injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this inflater get a context tied to the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  /**
   * Creates the manager that holds the fragment's generated component.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @androidx.annotation.CallSuper
  @androidx.annotation.MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.componentContext;
    // Throws IllegalStateException if an existing wrapper belongs to another activity, as when a
    // retained fragment is re-attached.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initContextWrapper();
    this.injectFragment();
  }
}
