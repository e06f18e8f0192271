/*
 * A FrameLayout base that, from each of its four constructors, injects itself as a CommonErrorView
 * through the Hilt component of its view, except when isInEditMode() reports a layout-editor
 * preview. componentManager() builds a ViewComponentManager on first use and caches it in a field,
 * generatedComponent() asks that manager for the component, and inject() uses the injected flag so
 * that only its first call does any work.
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

/**
 * Base class of {@link CommonErrorView} that injects its members through Hilt.
 */
public abstract class InjectableFrameLayout extends FrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Set before the component is looked up, so a second inject() call, or one that follows a failed
   * cast, does nothing.
   */
  public boolean injected;

  public ViewComponentManager componentManager;

  /**
   * @see View#View(Context)
   */
  public InjectableFrameLayout(Context context) {
    super(context);
    // In a layout-editor preview injection is skipped, so the injected members stay unset there.
    if (!isInEditMode()) {
      inject();
    }
  }

  /**
   * @see View#View(Context, AttributeSet)
   */
  public InjectableFrameLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  /**
   * @see View#View(Context, AttributeSet, int)
   */
  public InjectableFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  /**
   * @see View#View(Context, AttributeSet, int, int)
   */
  @TargetApi(21)
  public InjectableFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Created lazily, so no manager exists until the first generatedComponent() or inject() call.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }
  public void inject() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException unless the component for this view implements
      // CommonErrorViewInjector and this object is a CommonErrorView.
      CommonErrorViewInjector injector = ((CommonErrorViewInjector) generatedComponent());
      injector.inject(UnsafeCasts.<CommonErrorView>unsafeCast(this));
    }
  }
}
