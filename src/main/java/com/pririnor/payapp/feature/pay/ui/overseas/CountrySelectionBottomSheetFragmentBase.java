package com.pririnor.payapp.feature.pay.ui.overseas;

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
 * Base for CountrySelectionBottomSheetFragment. It runs injection on the first attach and exposes
 * a wrapped context once the fragment is attached.
 */
public abstract class CountrySelectionBottomSheetFragmentBase extends BaseWelriTecBottomSheetDialogFragment implements d_2 {
  public ContextWrapper componentContext;

  public volatile i_2 componentManager;

  public boolean contextCheckDisabled = false;

  public final Object componentLock = new Object();

  public boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      // Computed only once. A later attach keeps the first wrapper and the first
      // contextCheckDisabled value.
      componentContext = i_2.b(super.getContext(), this);
      contextCheckDisabled = a_2.a(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so both onAttach overloads together inject only once. A second
      // attach does not refresh the fields.
      injected = true;
      ((CountrySelectionBottomSheetFragmentComponent) c0()).inject(
          (CountrySelectionBottomSheetFragment) vk0.i_2.a(this));
    }
  }

  @Override
  public final Object c0() {
    // Delegates to M(), which creates the component manager on first use.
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
    // Returns null while detached, unless contextCheckDisabled was set when the wrapper was first
    // built.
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
    // Fails when the fragment is attached again to a different activity, because the cached
    // componentContext would still wrap the old one.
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
    // Uses a clone so that views inflated for this fragment see the wrapped context instead of the
    // plain inflater's context.
    return layoutInflater.cloneInContext(i_2.c(layoutInflater, this));
  }
}
