/*
 * Gives a FrameLayout-based view its fields from a Hilt view component at construction time. All
 * four constructors call the matching FrameLayout constructor and then inject(), which is skipped
 * in the layout editor. inject() takes the component from the manager, created once by
 * componentManager(), casts it to OpenBankingAgreementViewInjector, and injects this object as an
 * OpenBankingAgreementView.
 */
package com.pririnor.payapp.feature.pay.ui.customview;

import androidx.annotation.Nullable;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class OpenBankingAgreementBaseView extends FrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;
  public boolean injected = false;

  public OpenBankingAgreementBaseView(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Creating the manager lazily lets every path to the component, through inject() or
    // generatedComponent(), share one instance.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  // Runs the generated member injection only once.
  public void inject() {
    // The flag is set first so that a repeat call does nothing. The cast fails with a
    // ClassCastException unless this is an OpenBankingAgreementView.
    if (!injected) {
      injected = true;
      ((OpenBankingAgreementViewInjector) generatedComponent()).inject((OpenBankingAgreementView) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public OpenBankingAgreementBaseView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public OpenBankingAgreementBaseView(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  /**
   * FrameLayout has this four-argument constructor only from API 21. The annotation does not stop
   * calls on older devices.
   */
  @TargetApi(21)
  public OpenBankingAgreementBaseView(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }
}
