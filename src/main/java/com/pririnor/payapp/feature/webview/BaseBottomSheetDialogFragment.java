/*
 * Gives a bottom-sheet dialog fragment Hilt member injection and a component-aware context. On
 * attach, injectContext wraps the host context once with FragmentComponentManager. inject then
 * reaches the fragment component through generatedComponent and the lazily built componentManager,
 * and hands the fragment to KeypadBottomSheetFragmentInjector. The cast in inject requires the
 * running object to be a KeypadBottomSheetFragment.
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

public abstract class BaseBottomSheetDialogFragment extends BaseWelriTecBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked lazy setup in componentManager hands other threads a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * It is built once from a non-null attached context and never reset, so every later getContext
   * call returns this same wrapper.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set before the injector runs, so repeated or nested inject calls do nothing; if injection
   * throws, the flag stays true and injection is not retried.
   */
  public boolean injected = false;

  public final Object componentManagerLock = new Object();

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
      // The outer null check skips the lock once the manager exists; the inner check stops two
      // threads that both saw null from creating two managers.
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
    // Example: after detach, super.getContext() is null, so this returns null when
    // contextAvailable is false and the earlier attach's wrapper when it is true.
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
    if (!injected) {
      injected = true;
      ((KeypadBottomSheetFragmentInjector) generatedComponent()).inject((KeypadBottomSheetFragment) UnsafeCasts.unsafeCast(this));
    }
  }
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = contextWrapper;
      // A fragment re-attached to a different activity would still hold a wrapper for the old one,
      // so this check fails before that wrapper is reused.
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
