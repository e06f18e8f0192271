/*
 * Lets a FrameLayout-based view receive its dependencies from a Hilt view component while it is
 * being constructed. Each constructor first runs FrameLayout's matching constructor. Then, outside
 * the layout editor, it calls inject(). inject() gets the component through componentManager(),
 * which builds the manager on first use, and passes this view as an MstInternalErrorView to the
 * component's inject method.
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

public abstract class MstInternalErrorBaseView extends FrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;
  public boolean injected = false;

  public MstInternalErrorBaseView(Context context) {
    super(context);
    // Layout-editor previews skip injection, so injected fields stay null while the view is
    // previewed.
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
    // The false argument asks for no fragment bindings, so the component is built from the
    // activity reached through the view's context.
    return new ViewComponentManager(this, false);
  }

  // Runs the generated member injection only once.
  public void inject() {
    if (!injected) {
      // The flag is set before injecting. The cast then requires this object to be an
      // MstInternalErrorView; any other object fails here with a ClassCastException.
      injected = true;
      ((MstInternalErrorViewComponent) generatedComponent()).inject((MstInternalErrorView) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public MstInternalErrorBaseView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public MstInternalErrorBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  @TargetApi(21)
  public MstInternalErrorBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }
}
