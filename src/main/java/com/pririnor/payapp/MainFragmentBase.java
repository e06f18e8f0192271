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
 * This is the base for MainFragment. It wraps the host context and injects once on attach, using
 * the same logic as PaymentFragmentBase.
 */
public abstract class MainFragmentBase extends Fragment implements vk0.d_2 {
  public ContextWrapper contextWrapper;

  public boolean contextChecked = false;

  public volatile i_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public MainFragmentBase() {
    super();
  }

  @Override
  public Context getContext() {
    // Returns null only while no host context exists and contextChecked is false. After that, the
    // cached wrapper is returned even once detached.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext leaves super's inflater untouched. Only the returned copy uses the new
    // context.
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

    // Both onAttach overloads may run for one attach. The null check in initContext and the
    // injected flag turn the second call into a no-op.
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
    // The wrapper is built once per fragment instance; later attaches keep the first wrapper and
    // contextChecked value.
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
      // The flag is set before injecting, so re-entry during injection does not inject again.
      injected = true;
      ((MainFragmentInjector) c0()).inject((MainFragment) vk0.i_2.a(this));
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

  public MainFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
