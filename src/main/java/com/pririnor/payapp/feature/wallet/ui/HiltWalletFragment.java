/*
 * Base fragment that connects a wallet fragment to Hilt. On attach it wraps the host context, gets
 * the fragment component through a lazily created FragmentComponentManager, and injects the
 * concrete WalletFragment's fields. getContext and the layout inflater hand out the wrapper, so
 * lookups through them reach the fragment component. Both onAttach overloads run the same
 * wrap-then-inject sequence, and flags make repeat calls do no further work.
 */
package com.pririnor.payapp.feature.wallet.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltWalletFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  /**
   * Volatile so the double-checked creation in componentManager publishes a fully built manager to
   * other threads.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Set only while wrapping, from FragmentGetContextFix; when true, getContext keeps returning the
   * wrapper after the host context is gone.
   */
  public boolean contextInjected = false;

  public final Object componentLock = new Object();

  /**
   * Set before injecting, so a second attach callback skips injection.
   */
  public boolean fragmentInjected = false;

  public HiltWalletFragment() {
    super();
  }

  public HiltWalletFragment(int layoutId) {
    super(layoutId);
  }

  // Wraps the host context once so that Hilt can resolve the fragment component.
  private void initializeInjection() {
    if (componentContext == null) {
      // super.getContext() is used here because this class's getContext calls back into this
      // method and would recurse.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // If detached and not flagged, there is no context; otherwise the wrapper is created if needed
    // and returned in place of the host context.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initializeInjection();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void injectFragmentOnce() {
    if (!fragmentInjected) {
      fragmentInjected = true;

      WalletFragmentComponent component = ((WalletFragmentComponent) generatedComponent());
      // The concrete class must be WalletFragment, or this cast fails with ClassCastException.
      WalletFragment fragment = (WalletFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);

      component.injectFragment(fragment);
    }
  }

  /**
   * Returns the component manager, creating it lazily.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeInjection();
    injectFragmentOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reattaching to an activity other than the one the existing wrapper was built from.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeInjection();
    injectFragmentOnce();
  }
}
