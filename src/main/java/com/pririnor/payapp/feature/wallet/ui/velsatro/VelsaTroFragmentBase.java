package com.pririnor.payapp.feature.wallet.ui.velsatro;

import a0.k0_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ik0.a_2;

import vk0.d_2;
import vk0.f_2;

public abstract class VelsaTroFragmentBase extends Fragment implements d_2 {
  public ContextWrapper contextWrapper;

  public volatile nk0.i_2 componentManager;

  public boolean contextInjected = false;

  public final Object componentLock = new Object();

  public boolean fragmentInjected = false;

  public VelsaTroFragmentBase() {
  }

  public VelsaTroFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object c0() {
    return M().c0();
  }

  @Override
  public Context getContext() {
    // Before attach and before injection there is no base context, so null is returned rather than
    // wrapping a missing context.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    injectContextIfNeeded();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // Hilt's fragment factory is used first, with the default factory passed as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(VelsaTroFragmentBase.this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Get the manager for Fragment components, creating it on first use.
   */
  @Override
  public final nk0.i_2 M() {
    // Double-checked creation: the volatile field lets the unlocked read see a fully constructed
    // manager, and the lock ensures only one manager is ever created.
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
  public nk0.i_2 createComponentManager() {
    return new nk0.i_2(this);
  }

  private void injectContextIfNeeded() {
    // The wrapper is built only once, and later calls keep the first one. onAttach(Activity)
    // checks that it still belongs to the current activity.
    if (contextWrapper == null) {
      contextWrapper = nk0.i_2.b(super.getContext(), this);
      contextInjected = a_2.a(super.getContext());
    }
  }

  public void injectFragmentOnce() {
    if (!fragmentInjected) {
      // The flag is set before injecting, so re-entry cannot inject twice. If injection throws,
      // the flag stays true and injection is never retried.
      fragmentInjected = true;
      ((VelsaTroFragmentInjector) c0())
        .injectFragment((VelsaTroFragment) vk0.i_2.a(this));
    }
  }

  @Override
  @a0.i_2
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads run these steps, and the guards keep each step to a single run.
    injectContextIfNeeded();
    injectFragmentOnce();
  }

  // Inflates views against a context tied to this fragment.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(nk0.i_2.c(layoutInflater, this));
  }

  @Override
  @a0.i_2
  @k0_2
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A retained fragment reattached to a new activity would still hold the old wrapper. This
    // check fails in that case.
    f_2.d(wrapper == null || nk0.i_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectContextIfNeeded();
    injectFragmentOnce();
  }
}
