package com.pririnor.payapp.feature.stock.ui;

import a0.k0_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.pririnor.payapp.feature.webview.base.ui.BaseWebViewFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltStockFragment extends BaseWebViewFragment implements vk0.d_2 {
  public ContextWrapper componentContext;

  public boolean allowNullContext = false;

  public volatile nk0.i_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Volatile plus a lock with a second null check: at most one instance is created, even when
   * threads race.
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
    // Until ensureContextWrapper has run, allowNullContext is false, so an unattached fragment
    // gets null.
    if ((super.getContext()== null) && !allowNullContext) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  private void ensureContextWrapper() {
    // Wrapping happens once; the first wrapper is kept for the fragment's life.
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
    // A repeat attach is accepted only for the same activity the wrapper was built from.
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
      // Setting the flag first means a re-entrant attach cannot trigger a second injection.
      injected = true;
      ((StockFragmentSubcomponent) c0()).injectStockFragment((StockFragment) vk0.i_2.a(this));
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
    // The inflater from super is cloned, not modified.
    return inflater.cloneInContext(nk0.i_2.c(inflater, this));
  }
}
