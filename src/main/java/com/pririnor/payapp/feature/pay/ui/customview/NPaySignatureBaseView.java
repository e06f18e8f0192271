/*
 * Lets a FrameLayout-based view get its dependencies from a Hilt view component while it is
 * constructed. Each constructor hands its arguments to FrameLayout and then, unless the view is in
 * edit mode, calls inject(). inject() fetches the component from the lazily created manager, casts
 * it to NPaySignatureViewInjector, and passes this view as an NPaySignatureView.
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

public abstract class NPaySignatureBaseView extends FrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;
  public boolean injected = false;

  public NPaySignatureBaseView(Context context) {
    super(context);
    // In layout previews the view is built without injection, so injected fields remain null.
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
    // false means fragment bindings are not requested, so the component is built against the
    // activity from the context.
    return new ViewComponentManager(this, false);
  }

  // Runs the generated member injection only once.
  public void inject() {
    // The flag is set before injection and guards against running it twice. The cast throws unless
    // this object is an NPaySignatureView.
    if (!injected) {
      injected = true;
      ((NPaySignatureViewInjector) generatedComponent()).inject((NPaySignatureView) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public NPaySignatureBaseView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public NPaySignatureBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  @TargetApi(21)
  public NPaySignatureBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      inject();
    }
  }
}
