/*
 * Base fragment that ties a FlexWidgetFragment to a fragment-scoped Hilt component and injects it
 * on attach. Both onAttach overloads first let the superclass attach, then build a ContextWrapper
 * around the host context and run inject(). inject() casts the component to
 * FlexWidgetFragmentEntryPoint and fills the subclass at most once. getContext() and
 * onGetLayoutInflater() hand out wrapped contexts so views and lookups reach the component, and
 * view models come from Hilt's default factory.
 */
package com.pririnor.payapp.common.app.widget.appwidget.flex;

import androidx.annotation.MainThread;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFlexWidgetFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Wrapper around the attached context, built once by initContextWrapper() and then reused;
   * onAttach(Activity) also uses it to detect attachment to a different activity.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile so the double-checked creation in componentManager() publishes a fully built manager.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * Read in getContext(): when true, a detached fragment skips the null return and gets the stored
   * wrapper instead.
   */
  public boolean contextFixDisabled = false;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public HiltFlexWidgetFragment() {
  }

  public HiltFlexWidgetFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initContextWrapper() {
    // Only the first call builds the wrapper and reads the flag; later attaches reuse both.
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Detached fragment with the fix enabled: return null rather than a stale wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      FlexWidgetFragmentEntryPoint entryPoint = (FlexWidgetFragmentEntryPoint) generatedComponent();
      FlexWidgetFragment owner = (FlexWidgetFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      entryPoint.injectFlexWidgetFragment(owner);
    }
  }

  @androidx.annotation.CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @androidx.annotation.CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails if a wrapper already exists for a different activity, meaning the same fragment object
    // was attached to a second activity.
    Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
