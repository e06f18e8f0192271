/*
 * Ties the currency calculator bottom sheet to Hilt. The first attach wraps the host context in a
 * component-aware wrapper and injects the fragment's fields once through the fragment component.
 * The component manager is built lazily under a lock and then reused. getContext, the view model
 * factory and the inflater expose Hilt-aware versions, so inflated views and view models resolve
 * against the same component.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc;

import androidx.annotation.MainThread;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class CurrencyCalculatorBottomSheetDialogFragmentBase extends BaseWelriTecBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  /**
   * Volatile so the double-checked read outside the lock never sees a partly constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public boolean contextCheckDisabled = false;

  public final Object componentLock = new Object();

  /**
   * Makes inject() a one-time step. The Fragment library calls onAttach(Activity) from
   * onAttach(Context), and both overloads call inject(), so without this flag the fields would be
   * assigned twice per attach.
   */
  public boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextCheckDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Setting the flag first means a second or nested call skips injection even before the first
      // one finishes.
      injected = true;
      ((CurrencyCalculatorBottomSheetDialogFragmentComponent) generatedComponent()).inject((CurrencyCalculatorBottomSheetDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Goes through componentManager(), which creates the component manager lazily on first access.
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final FragmentComponentManager componentManager() {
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
    // Unless the fix flag is disabled, a fragment with no host context returns null here.
    // Otherwise the wrapper built at the first attach keeps being returned.
    if (super.getContext() == null && !contextCheckDisabled) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @androidx.annotation.CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Reattaching a retained fragment to a different activity would leave the wrapper tied to the
    // old activity, so this throws IllegalStateException.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @androidx.annotation.CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
