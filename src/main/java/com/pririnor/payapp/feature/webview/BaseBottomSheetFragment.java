/*
 * Adds Hilt member injection to a bottom-sheet fragment and wraps its context with
 * FragmentComponentManager so lookups reach this fragment's component. Both onAttach overloads run
 * injectContext and then inject. inject fetches the component through the double-checked
 * componentManager and passes the fragment to WebViewBottomSheetFragmentInjector. The cast there
 * assumes the instance is a WebViewBottomSheetFragment.
 */
package com.pririnor.payapp.feature.webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseBottomSheetFragment extends BaseWelriTecBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager never exposes a half-built
   * manager to another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public ContextWrapper contextWrapper;

  public boolean injected = false;

  public final Object componentManagerLock = new Object();

  /**
   * The body runs only while contextWrapper is null. It also records whether Hilt's getContext fix
   * is disabled, which later lets getContext keep returning the wrapper after detach.
   */
  private void injectContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  /**
   * @return The generated component of this fragment's {@link FragmentComponentManager}.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  @Override
  public final FragmentComponentManager componentManager() {
      // Double-checked: once the volatile field is set, the unlocked read is enough, and the
      // second check under the lock keeps creation to one manager.
      if (componentManager == null) {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            componentManager = createComponentManager();
          }
        }
      }
      return componentManager;
    }
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public boolean contextAvailable = false;


  @Override
  public Context getContext() {
    // Returns null only when the platform context is gone and contextAvailable is false; otherwise
    // it builds the wrapper if needed and returns it.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    injectContext();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    injectContext();
    inject();
  }

  public void inject() {
    // Both onAttach overloads call this, and because the flag is set first, injection runs only
    // once even if both overloads fire.
    if (!injected) {
      injected = true;
      ((WebViewBottomSheetFragmentInjector) generatedComponent()).inject((WebViewBottomSheetFragment) UnsafeCasts.unsafeCast(this));
    }
  }
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapper makes views inflated by this fragment see a
    // component-aware context; the wrapper is rebuilt on every call.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = contextWrapper;
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
          "onAttach called multiple times with different Context! "
          + "Hilt Fragments should not be retained.");
      injectContext();
      inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
