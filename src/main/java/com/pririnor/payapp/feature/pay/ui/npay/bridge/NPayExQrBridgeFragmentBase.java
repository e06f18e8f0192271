/*
 * Base for NPayExQrBridgeFragment that adds Hilt injection. Either onAttach overload wraps the
 * host context once and injects the fragment's members through a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater return wrapped contexts so lookups
 * resolve the fragment component, and the default view-model factory goes through Hilt. Injection
 * runs once per instance, guarded by a flag, and reattaching to a different activity throws.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge;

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NPayExQrBridgeFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Set only when the wrapper is built. While true, getContext keeps returning the wrapper after
   * the host context is gone instead of null.
   */
  public boolean contextInjected = false;

  /**
   * Volatile so the unlocked check in componentManager sees a manager that another thread has
   * already published.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public void injectFragment() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call during injection, or the second
      // onAttach overload, does nothing.
      injected = true;
      ((NPayExQrBridgeFragmentComponent) this.generatedComponent()).inject((NPayExQrBridgeFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  // Wraps the host context once so that views and lookups use the fragment's component.
  private void ensureContext() {
    if (contextWrapper == null) {
      // Always reached with a non-null host context. getContext returns null first when the host
      // is gone and the flag is unset, and the flag is set only here.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: only the first callers take the lock, and the inner check keeps
      // two racing threads from creating two managers.
      synchronized (componentLock) {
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

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater rather than the stored wrapper, so every inflater handed out carries the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes when no wrapper exists yet or when it belongs to this activity. Any other case
    // throws, because the stored wrapper would still point at the old activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragment();
  }

  public NPayExQrBridgeFragmentBase() {
  }

  public NPayExQrBridgeFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
