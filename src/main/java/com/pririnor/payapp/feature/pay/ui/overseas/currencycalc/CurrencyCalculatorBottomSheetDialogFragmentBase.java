package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc;

import a0.k0_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.x1_2;

import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment;

import ik0.a_2;

import nk0.i_2;

import vk0.d_2;
import vk0.f_2;

/**
 * Base for CurrencyCalculatorBottomSheetDialogFragment. It performs injection on the first attach
 * and serves a wrapped context once attached.
 */
public abstract class CurrencyCalculatorBottomSheetDialogFragmentBase extends BaseWelriTecBottomSheetDialogFragment implements d_2 {
  public ContextWrapper componentContext;

  public volatile i_2 componentManager;

  public boolean contextCheckDisabled = false;

  public final Object componentLock = new Object();

  public boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      // Built only when no wrapper exists yet. Reattaching reuses the first wrapper and the first
      // contextCheckDisabled value.
      componentContext = i_2.b(super.getContext(), this);
      contextCheckDisabled = a_2.a(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Flagged before injecting, so calls from both onAttach overloads inject only once.
      injected = true;
      ((CurrencyCalculatorBottomSheetDialogFragmentComponent) c0()).inject((CurrencyCalculatorBottomSheetDialogFragment) vk0.i_2.a(this));
    }
  }

  @Override
  public final Object c0() {
    // Goes through M(), which creates the component manager lazily on first access.
    return M().c0();
  }

  public i_2 createComponentManager() {
    return new i_2(this);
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
  public Context getContext() {
    // Returns null while detached, unless contextCheckDisabled was recorded as true at first
    // initialization.
    if (super.getContext() == null && !contextCheckDisabled) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public x1_2.c_2 getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @a0.i_2
  @k0_2
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Rejects a second attach to another activity, because the cached wrapper still refers to the
    // first one.
    f_2.d(wrappedContext == null || i_2.d(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @a0.i_2
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps inflated views bound to the wrapped context.
    return layoutInflater.cloneInContext(i_2.c(layoutInflater, this));
  }
}
