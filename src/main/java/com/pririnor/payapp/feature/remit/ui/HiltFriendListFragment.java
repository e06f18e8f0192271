package com.pririnor.payapp.feature.remit.ui;

import a0.k0_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFriendListFragment extends BaseWebViewFragment implements vk0.d_2 {
  public ContextWrapper componentContext;

  public boolean allowNullContext = false;

  public volatile nk0.i_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Double-checked locking: the volatile read skips the lock once set, and the second check inside
   * the lock keeps concurrent callers from creating two instances.
   */
  @Override
  public final nk0.i_2 M() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public nk0.i_2 createComponentManager() {
    return new nk0.i_2(this);
  }

  @Override
  public Context getContext() {
    // Before the first attach, allowNullContext is still false, so a detached fragment reports no
    // context.
    if ((super.getContext()== null) && !allowNullContext) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  private void ensureContextWrapper() {
    // The wrapper is built only once; later attaches and calls reuse it.
    if (componentContext == null) {
      componentContext = nk0.i_2.b(super.getContext(), this);
      allowNullContext = ik0.a_2.a(super.getContext());
    }
  }

  @a0.i_2
  @Override
  @k0_2
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A repeat attach passes only when no wrapper exists yet or the existing one was built for
    // this same activity.
    vk0.f_2.d(
        wrappedContext == null || nk0.i_2.d(wrappedContext) == activity,
        "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }

  @a0.i_2
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  // Injects the fragment only on the first attach.
  public void injectOnce() {
    if (!injected) {
      // The flag is set before injection starts, so a nested attach during injection cannot inject
      // twice.
      injected = true;
      ((FriendListFragmentSubcomponent) c0()).injectFriendListFragment((FriendListFragment) vk0.i_2.a(this));
    }
  }

  @Override
  public final Object c0() {
    return M().c0();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone, so the inflater from super is left unchanged.
    return inflater.cloneInContext(nk0.i_2.c(inflater, this));
  }
}
