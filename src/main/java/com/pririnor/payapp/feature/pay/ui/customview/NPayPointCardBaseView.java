/*
 * Attaches a FrameLayout-based view to a Hilt view component so that its fields are injected
 * during construction. After delegating to the matching FrameLayout constructor, each constructor
 * calls inject() unless the view is being previewed. inject() gets the component via the lazily
 * built manager, casts it to NPayPointCardViewInjector, and passes this view to it as an
 * NPayPointCardView.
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

public abstract class NPayPointCardBaseView extends FrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;
  public boolean injected = false;

  public NPayPointCardBaseView(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final ViewComponentManager componentManager() {
    // The manager is created on first use and kept in the field, so every component lookup goes
    // through one manager.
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
      // Because the flag is set before injecting, a second inject() call does nothing. The cast
      // throws a ClassCastException unless this object is an NPayPointCardView.
      injected = true;
      ((NPayPointCardViewInjector) generatedComponent()).inject((NPayPointCardView) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public NPayPointCardBaseView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public NPayPointCardBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  /**
   * The four-argument FrameLayout constructor needs API 21. The annotation only silences lint and
   * does not guard older devices.
   */
  @TargetApi(21)
  public NPayPointCardBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }
}
