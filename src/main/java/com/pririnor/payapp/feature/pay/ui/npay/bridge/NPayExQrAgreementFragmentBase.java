/*
 * Adds Hilt injection and context wrapping to a web view bottom sheet. Either onAttach overload
 * wraps the host context once and then calls inject, which reaches the fragment component through
 * the cast and fills NPayExQrNeedAgreementAlertBottomSheetFragment2's members. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups made through them see the fragment's
 * component.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.pririnor.payapp.feature.webview.WebViewBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * No component manager is declared here. inject casts this to
 * GeneratedComponentManagerHolder, so the runtime object must implement it.
 */
public abstract class NPayExQrAgreementFragmentBase extends WebViewBottomSheetFragment {
  public ContextWrapper contextWrapper;

  public boolean contextInjected = false;

  /**
   * Makes inject run its body once, although both onAttach overloads call it.
   */
  public boolean injected = false;

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((NPayExQrAgreementComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((NPayExQrNeedAgreementAlertBottomSheetFragment2) UnsafeCasts.unsafeCast(this));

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
  public Context getContext() {
    // The flag is set only in ensureContext, so a null host context with the flag unset returns
    // null here. As a result, ensureContext below always sees either a host context or an existing
    // wrapper.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater itself rather than reusing the stored wrapper, so views inflated by this
    // fragment resolve its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach or when the wrapper's activity is this same activity. A reattach
    // to a different activity throws instead of keeping a wrapper bound to the old one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
