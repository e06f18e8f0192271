/*
 * FrameLayout base through which NPayPointDrawFlexWidgetView gets its fields from
 * NPayPointDrawFlexWidgetSubcomponent. Each of the four constructors calls injectView unless the
 * view is in edit mode. generatedComponent reaches the component through a ViewComponentManager
 * that componentManager() builds on its first call and caches.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex;

import androidx.annotation.Nullable;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltNPayPointDrawFlexWidgetView extends FrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public HiltNPayPointDrawFlexWidgetView(Context context) {
    super(context);
    // Skipped in edit mode, so tool previews construct the view without running injection.
    if (!isInEditMode()) {
      injectView();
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
    // Overridable factory for the manager; componentManager() calls it at most once per view and
    // keeps the result.
    return new ViewComponentManager(this,
        false);
  }

  // Injects this view once through its generated component.
  public void injectView() {
    if (injected) {
      return;
    }
    // Guards against a second injection from any later call; the runtime object must match both
    // the subcomponent cast and the NPayPointDrawFlexWidgetView cast.
    injected = true;
    ((NPayPointDrawFlexWidgetSubcomponent) generatedComponent()).inject((NPayPointDrawFlexWidgetView) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public HiltNPayPointDrawFlexWidgetView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      injectView();
    }
  }

  public HiltNPayPointDrawFlexWidgetView(Context context, @Nullable AttributeSet attrs,
      int defAttrStyle) {
    super(context, attrs, defAttrStyle);
    if (!isInEditMode()) {
      injectView();
    }
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public HiltNPayPointDrawFlexWidgetView(Context context, @Nullable AttributeSet attrs, int defAttrStyle,
      int defStyleRes) {
    super(context, attrs, defAttrStyle, defStyleRes);
    if (!isInEditMode()) {
      injectView();
    }
  }
}
