/*
 * Connects a DialogFragment to Hilt: it lazily builds a FragmentComponentManager, wraps the host
 * context so lookups go through the fragment's component, and injects fields once per instance on
 * attach. getContext, both onAttach overloads and onGetLayoutInflater all depend on
 * injectContextIfNeeded, which builds the wrapper on first use and caches it in contextWrapper.
 * injectFragmentOnce casts the component to VelsaTroFragmentInjector and this fragment to
 * VelsaTroFragment, so only that subclass works here. A non-null getContext needs an attached
 * fragment, or a wrapper that was already cached.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro;

import androidx.annotation.MainThread;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class VelsaTroFragmentBase extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once from the first attached context and never rebuilt, so a later attach to another
   * activity fails the check in onAttach(Activity).
   */
  public ContextWrapper contextWrapper;

  /**
   * Volatile so the unlocked null check in componentManager() sees a fully built manager.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * Holds the library flag read when the wrapper is built; when true, getContext keeps returning
   * the cached wrapper after detach.
   */
  public boolean contextInjected = false;

  public final Object componentLock = new Object();

  public boolean fragmentInjected = false;

  public VelsaTroFragmentBase() {
  }

  public VelsaTroFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // After detach super.getContext() is null, so this returns null unless the flag kept the
    // wrapper, which always exists by then.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    injectContextIfNeeded();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // Lets Hilt view models be created through the fragment's component, falling back to the
    // fragment's own default factory.
    return DefaultViewModelFactories.getFragmentFactory(VelsaTroFragmentBase.this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Get the manager for Fragment components, creating it on first use.
   */
  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked locking: only the first caller creates the manager, and later calls skip the
    // lock.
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
   * Creates the manager for Fragment components. Override to customize.
   */
  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  private void injectContextIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both calls need a non-null super context, so this only runs after super.onAttach.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectFragmentOnce() {
    if (!fragmentInjected) {
      // Set before the injection call, so a re-entrant call does nothing, and a failed injection
      // is not retried.
      fragmentInjected = true;
      ((VelsaTroFragmentInjector) generatedComponent())
        .injectFragment((VelsaTroFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    // super.onAttach must run first so super.getContext() is non-null when the wrapper is built;
    // injection then completes before the subclass's onAttach code runs.
    super.onAttach(context);
    injectContextIfNeeded();
    injectFragmentOnce();
  }

  // Inflates views against a context tied to this fragment.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater against a wrapper, so views inflated from it reach the fragment's
    // component through their context.
    return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  @androidx.annotation.CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    // Both overloads can run for a single attach, and the null and flag guards make the second
    // pass do nothing.
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // On a second attach the cached wrapper must lead to the same activity, otherwise checkState
    // throws IllegalStateException.
    Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectContextIfNeeded();
    injectFragmentOnce();
  }
}
