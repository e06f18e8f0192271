/*
 * Abstract FrameLayout base that has Hilt fill a custom view's fields while the view is being
 * built. Each of the four constructors runs the matching FrameLayout constructor and then inject.
 * It skips inject when isInEditMode is true, as in a layout preview that has no Hilt component.
 * inject reaches the component through componentManager, which creates the ViewComponentManager on
 * first use and reuses it afterwards.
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

public abstract class BaseInjectableView extends FrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  /**
   * Set to true before the injection call, so any later inject call does nothing. If injection
   * throws, the flag stays true and no retry happens.
   */
  public boolean injected;

  public BaseInjectableView(Context context) {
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
      ((ViewComponentInjector) generatedComponent())
          .inject(
              (PayNotificationIconView) UnsafeCasts.unsafeCast(this));
    }
  }

  public BaseInjectableView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public BaseInjectableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  @TargetApi(21)
  public BaseInjectableView(
      Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    // super runs first, so anything the FrameLayout constructor triggers still sees the injected
    // fields as null.
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }
}
