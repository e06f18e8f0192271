package com.pririnor.payapp;

import a0.k0_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import nk0.i_2;

/**
 * This is the base for PaymentFragment. It mirrors MainFragmentBase but injects through
 * PaymentFragmentInjector.injectFragment.
 */
public abstract class PaymentFragmentBase extends Fragment implements vk0.d_2 {
  public ContextWrapper contextWrapper;

  public boolean contextChecked = false;

  public volatile i_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public PaymentFragmentBase() {
    super();
  }

  @Override
  public Context getContext() {
    // Null comes back only before any host context and while contextChecked is false. Once the
    // wrapper exists, it is returned even after detach.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Only the cloned inflater gets the new context; super's inflater is left as it was.
    return inflater.cloneInContext(i_2.c(inflater, this));
  }

  @Override
  @a0.i_2
  @k0_2
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment must not be attached again to a different activity.
    ContextWrapper wrapper = contextWrapper;
    vk0.f_2.d(wrapper == null
            || i_2.d(wrapper) == activity, "onAttach called multiple "
            + "times with different Context! Hilt Fragments should not be retained.");

    // Either onAttach overload may run, or both. initContext's null check and the injected flag
    // make repeats harmless.
    initContext();
    injectOnce();
  }

  @Override
  @a0.i_2
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectOnce();
  }

  private void initContext() {
    // The wrapper is built once; a later attach reuses the first wrapper and contextChecked value.
    if (contextWrapper == null) {
      contextWrapper = i_2.b(super.getContext(), this);
      contextChecked = ik0.a_2.a(super.getContext());
    }
  }

  public i_2 createComponentManager() {
    return new i_2(this);
  }

  public void injectOnce() {
    if (!injected) {
      // The flag is set first, so a re-entrant call during injection returns without injecting.
      injected = true;
      ((PaymentFragmentInjector) c0())
              .injectFragment((PaymentFragment) vk0.i_2.a(this));
    }
  }

  @Override
  public final Object c0() {
    return M().c0();
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final i_2 M() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public PaymentFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
