/*
 * Abstract FrameLayout base for PayMainView that has Hilt inject the view's fields during
 * construction. Every constructor calls its FrameLayout counterpart, then calls inject unless the
 * view is shown in the layout editor. inject gets the component from a ViewComponentManager that
 * componentManager builds lazily, casts it to PayMainViewInjector and passes this view as a
 * PayMainView, so the runtime object must be a PayMainView. The injected flag limits this to one
 * call per instance.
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

public abstract class BasePayMainView extends FrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public BasePayMainView(Context context) {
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
    // The false argument builds the view component without fragment bindings, so the view's
    // context must lead back to a Hilt activity.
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
      ((PayMainViewInjector) generatedComponent())
          .inject(
              (PayMainView) UnsafeCasts.unsafeCast(this));
    }
  }

  public BasePayMainView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public BasePayMainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  @TargetApi(21)
  public BasePayMainView(
      Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }
}
