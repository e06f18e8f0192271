/*
 * Base for NPayExQrNeedAgreementAlertBottomSheetFragment that adds Hilt injection to a
 * bottom-sheet dialog fragment. On either onAttach overload it wraps the host context once and
 * injects the sheet's members through a FragmentComponentManager, created lazily under a lock.
 * getContext and onGetLayoutInflater give out wrapped contexts so lookups see the sheet's
 * component, and view models are created through Hilt's fragment factory.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NPayExQrNeedAgreementAlertBottomSheetBase extends BaseWelriTecBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Becomes true only when ensureContext builds the wrapper and the get-context flag is disabled;
   * getContext then keeps returning the wrapper after detach.
   */
  public boolean contextInjected = false;

  /**
   * Volatile so threads that skip the lock still see a fully published manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public void injectFragment() {
    if (!injected) {
      // Set before the injection call, so a second onAttach or a re-entrant call returns without
      // injecting again.
      injected = true;
      ((NPayExQrNeedAgreementAlertBottomSheetComponent) this.generatedComponent()).inject((NPayExQrNeedAgreementAlertBottomSheetFragment) UnsafeCasts.unsafeCast(this));

    }
  }

  // Wraps the host context once so that views and lookups use the fragment's component.
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // The flag is assigned only in ensureContext, so a null host context with an unset flag
    // returns null. This also means ensureContext below never wraps a null context.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The wrapper is built around the inflater, so each inflater clone resolves the sheet's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: after the first creation the null check skips the lock, and the
    // check inside it prevents a second manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Accepts the first attach or a repeat with the same activity. Attaching to a different
    // activity throws, since the existing wrapper stays bound to the first one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragment();
  }
}
