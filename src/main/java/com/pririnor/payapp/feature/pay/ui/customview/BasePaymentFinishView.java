/*
 * Abstract FrameLayout base for PaymentFinishView that injects its fields from Hilt as part of
 * construction. Each constructor runs super with the same arguments, then calls inject unless
 * isInEditMode reports a layout preview. inject gets the component through the lazily made
 * ViewComponentManager, casts it to PaymentFinishViewInjector and hands over this view as a
 * PaymentFinishView. Because of the injected flag this happens once per instance, and the fields
 * are still null while the FrameLayout constructor runs.
 */
package com.pririnor.payapp.feature.pay.ui.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BasePaymentFinishView extends FrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public BasePaymentFinishView(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  // Injects this view only once, through its generated entry point.
  public void inject() {
    if (!injected) {
      injected = true;
      ((PaymentFinishViewInjector) generatedComponent())
          .inject(
              (PaymentFinishView) UnsafeCasts.unsafeCast(this));
    }
  }

  public BasePaymentFinishView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public BasePaymentFinishView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  /**
   * FrameLayout's four-argument constructor exists only from API 21, so this constructor must not
   * be called on older devices.
   */
  @TargetApi(21)
  public BasePaymentFinishView(
      Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }
}
