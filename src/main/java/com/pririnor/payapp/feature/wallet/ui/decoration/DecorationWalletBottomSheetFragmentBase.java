package com.pririnor.payapp.feature.wallet.ui.decoration;

import a0.k0_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ik0.a_2;

import nk0.i_2;

import vk0.d_2;
import vk0.f_2;

public abstract class DecorationWalletBottomSheetFragmentBase extends BaseWelriTecBottomSheetDialogFragment implements d_2 {
  public ContextWrapper contextWrapper;

  public volatile i_2 componentManager;

  public boolean isEmbeddedContext = false;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object c0() {
    return M().c0();
  }

  public i_2 createComponentManager() {
    return new i_2(this);
  }

  // Lazily creates the component manager once, guarded by double-checked locking.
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

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = i_2.b(super.getContext(), this);
      isEmbeddedContext = a_2.a(super.getContext());
    }
  }

  @Override
  @a0.i_2
  @k0_2
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // If the fragment were reattached to a different activity, the existing wrapper would still
    // point at the old one. This check stops that case at attach time.
    f_2.d(wrapper == null || i_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper is built only on the first attach; later attaches reuse it.
    initializeContext();
    inject();
  }

  @Override
  @a0.i_2
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  // Returns the wrapped context, or null while the fragment has no host context.
  @Override
  public Context getContext() {
    // With no host context and no embedded context, null is passed through as the plain
    // not-attached signal. With the embedded flag set, the wrapper is returned even without a host
    // context.
    if (super.getContext() == null && !isEmbeddedContext) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned over a context derived from this fragment, so inflated views get that context instead
    // of the host's.
    return inflater.cloneInContext(i_2.c(inflater, this));
  }

  // Injects the fragment's members only on the first attach.
  public void inject() {
    if (!injected) {
      // The flag is set before injecting so a repeated attach never injects twice.
      injected = true;
      ((DecorationWalletBottomSheetFragmentInjector) c0()).inject((DecorationWalletBottomSheetFragment) vk0.i_2.a(this));
    }
  }
}
