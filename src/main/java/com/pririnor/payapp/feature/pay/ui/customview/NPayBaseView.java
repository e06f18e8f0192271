/*
 * Hooks a FrameLayout subclass into a Hilt view component. After any constructor has run
 * FrameLayout's matching constructor, and unless the view is being previewed in the layout editor,
 * inject() fetches the component through the lazily created component manager. It then injects
 * this object as an NPayCountryView through NPayCountryViewInjector.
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

public abstract class NPayBaseView extends FrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;
  public boolean injected = false;

  public NPayBaseView(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      // The manager is built on the first request and kept, so every later component lookup uses
      // the same manager.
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
      // The cast makes any object that is not an NPayCountryView fail here with a
      // ClassCastException, after the flag has already been set.
      injected = true;
      ((NPayCountryViewInjector) generatedComponent()).inject((NPayCountryView) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public NPayBaseView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public NPayBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  /**
   * FrameLayout's four-argument constructor exists only from API 21. The annotation only quiets
   * lint, so callers must stay on API 21 or higher.
   */
  @TargetApi(21)
  public NPayBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }
}
