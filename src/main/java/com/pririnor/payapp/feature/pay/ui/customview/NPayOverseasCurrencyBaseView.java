/*
 * Lets a FrameLayout-based view obtain its fields from a Hilt view component as it is built. Each
 * constructor calls FrameLayout's matching constructor and then inject(), except in the layout
 * editor. inject() calls componentManager(), which creates the manager once and caches it, takes
 * the component from it, casts it to NPayOverseasCurrencyViewInjector, and injects this view as an
 * NPayOverseasCurrencyView.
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

public abstract class NPayOverseasCurrencyBaseView extends FrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;
  public boolean injected = false;

  public NPayOverseasCurrencyBaseView(Context context) {
    super(context);
    // Previews in the layout editor bypass injection, so the injected fields are null there.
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
    // Passing false builds the component without fragment bindings, using the activity found
    // through the context.
    return new ViewComponentManager(this, false);
  }

  // Runs the generated member injection only once.
  public void inject() {
    if (!injected) {
      // The flag is set first. The cast requires this object to be an NPayOverseasCurrencyView and
      // throws a ClassCastException otherwise.
      injected = true;
      ((NPayOverseasCurrencyViewInjector) generatedComponent()).inject((NPayOverseasCurrencyView) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public NPayOverseasCurrencyBaseView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public NPayOverseasCurrencyBaseView(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  @TargetApi(21)
  public NPayOverseasCurrencyBaseView(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }
}
