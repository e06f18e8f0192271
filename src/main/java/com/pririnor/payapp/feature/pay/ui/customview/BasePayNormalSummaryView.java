/*
 * Abstract FrameLayout base for PayNormalSummaryView whose constructors inject the view's fields
 * through Hilt right after the FrameLayout constructor returns, except in the layout editor. The
 * component comes from componentManager, which creates a ViewComponentManager once and stores it.
 * inject casts the component to PayNormalSummaryViewInjector and passes this object cast to
 * PayNormalSummaryView, which throws unless the instance really is one.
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

public abstract class BasePayNormalSummaryView extends FrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  /**
   * Guards inject: it is set to true before the entry point runs, so a second call from a
   * constructor or elsewhere does nothing, even if the first call threw.
   */
  public boolean injected;

  public BasePayNormalSummaryView(Context context) {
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
    // Built on first use and kept, so generatedComponent and later calls share one manager.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  // Injects this view only once, through its generated entry point.
  public void inject() {
    if (!injected) {
      injected = true;
      ((PayNormalSummaryViewInjector) generatedComponent())
          .inject(
              (PayNormalSummaryView) UnsafeCasts.unsafeCast(this));
    }
  }

  public BasePayNormalSummaryView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public BasePayNormalSummaryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  @TargetApi(21)
  public BasePayNormalSummaryView(
      Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }
}
