/*
 * Connects a FrameLayout-based view to a Hilt view component so that its fields are filled during
 * construction. Every constructor forwards its arguments to FrameLayout and then calls inject()
 * unless the view is in edit mode. inject() reaches the component through the lazily created
 * manager, casts the component to NPayAgreementViewInjector, and passes this view to it as an
 * NPayAgreementView.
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

public abstract class NPayAgreementBaseView extends FrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first call to componentManager(), which inject() and generatedComponent()
   * both go through. After that, the same manager is reused.
   */
  public ViewComponentManager componentManager;
  public boolean injected = false;

  public NPayAgreementBaseView(Context context) {
    super(context);
    // isInEditMode() is true in layout previews, where injection is skipped.
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final ViewComponentManager componentManager() {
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
    if (!injected) {
      // The flag is set first, so a later call returns at once even when made from a subclass.
      injected = true;
      ((NPayAgreementViewInjector) generatedComponent()).inject((NPayAgreementView) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public NPayAgreementBaseView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public NPayAgreementBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  @TargetApi(21)
  public NPayAgreementBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }
}
