/*
 * Gives a FrameLayout-based view its dependencies from a Hilt view component during construction.
 * The four constructors differ only in which FrameLayout constructor they forward to; each one
 * then calls inject() when not in edit mode. inject() resolves the component through
 * componentManager() and injects this view as an NPayMiniView using NPayMiniViewInjector.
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

public abstract class NPayMiniBaseView extends FrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;
  public boolean injected = false;

  public NPayMiniBaseView(Context context) {
    super(context);
    if (!isInEditMode()) {
      // Injection runs inside the base constructor, before NPayMiniView's own field initializers.
      // Explicit initial values on injected fields would therefore run later and overwrite what
      // was injected.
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
    // false means no fragment bindings are needed, so the parent component comes from the
    // activity.
    return new ViewComponentManager(this, false);
  }

  // Runs the generated member injection only once.
  public void inject() {
    if (!injected) {
      // The flag is set before the call, which keeps a repeated inject() from injecting twice.
      injected = true;
      ((NPayMiniViewInjector) generatedComponent()).inject((NPayMiniView) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public NPayMiniBaseView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public NPayMiniBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  @TargetApi(21)
  public NPayMiniBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }
}
