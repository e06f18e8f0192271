/*
 * Prepares a FrameLayout-based view for field injection from a Hilt view component. Whichever
 * constructor runs, it first calls FrameLayout's matching constructor and then inject(), unless
 * the layout editor is rendering the view. inject() looks up the component through
 * componentManager(), casts it to NPayPointDrawViewInjector, and injects this object as an
 * NPayPointDrawView.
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

public abstract class NPayPointDrawBaseView extends FrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;
  public boolean injected = false;

  public NPayPointDrawBaseView(Context context) {
    super(context);
    // Injection is skipped in edit mode, so fields such as the injected ones stay null in
    // previews.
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
    // The false flag selects no fragment bindings; the component's parent comes from the activity
    // behind the context.
    return new ViewComponentManager(this, false);
  }

  // Runs the generated member injection only once.
  public void inject() {
    if (!injected) {
      // The flag is set first, so repeat calls return immediately. This object must be an
      // NPayPointDrawView or the cast fails.
      injected = true;
      ((NPayPointDrawViewInjector) generatedComponent()).inject((NPayPointDrawView) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public NPayPointDrawBaseView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public NPayPointDrawBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  @TargetApi(21)
  public NPayPointDrawBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }
}
