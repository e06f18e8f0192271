package com.pririnor.payapp.common.app.policy;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.n;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base dialog fragment that wraps its context for injection and injects
 * AdultCongratulationDialogFragment on first attach.
 */
public abstract class BaseHiltDialogFragment extends n implements vk0.d_2 {
  public ContextWrapper componentContext;

  public volatile nk0.i_2 componentManager;

  public boolean disableGetContextFix = false;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public BaseHiltDialogFragment() {
  }

  public BaseHiltDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Runs at most once per fragment instance. After the first call componentContext is non-null, so
   * a later attach reuses the first wrapped context.
   */
  private void injectContextIfNeeded() {
    if (componentContext == null) {
      componentContext = nk0.i_2.b(super.getContext(), this);
      disableGetContextFix = ik0.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object c0() {
    return M().c0();
  }

  @Override
  public Context getContext() {
    // While detached, report no context unless the get-context fix is disabled
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    injectContextIfNeeded();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  public nk0.i_2 createComponentManager() {
    return new nk0.i_2(this);
  }

  @Override
  public final nk0.i_2 M() {
    Object localthis;
    // Double-checked locking. componentManager is volatile, so an instance written inside the lock
    // is visible to threads that skip the lock.
    if (componentManager == null) {
      localthis = componentManagerLock;
      synchronized (localthis) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting so a repeated attach never injects twice. The cast
      // assumes this fragment is an AdultCongratulationDialogFragment.
      injected = true;
      ((PolicyDialogInjector) c0()).inject((AdultCongratulationDialogFragment) vk0.i_2.a(this));
    }
  }

  @a0.i_2
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectContextIfNeeded();
    injectIfNeeded();
  }

  @a0.i_2
  @a0.k0_2
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reattaching to a different Activity than the one the wrapped context came from.
    vk0.f_2.d(componentContext == null || nk0.i_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectContextIfNeeded();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone of the host inflater bound to a context produced for this fragment, rather
    // than the original inflater.
    return inflater.cloneInContext(nk0.i_2.c(inflater, this));
  }
}
