/*
 * FrameLayout base that injects NPayPointCardFlexWidgetView from whichever of its four
 * constructors runs, and skips injection in the layout editor's edit mode. The component comes
 * from a ViewComponentManager that is built on the first generatedComponent call and then cached.
 * The injected flag keeps a view from being injected twice.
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

public abstract class HiltNPayPointCardFlexWidgetView extends FrameLayout implements GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public HiltNPayPointCardFlexWidgetView(Context context) {
    super(context);
    // Preview rendering in the layout editor skips injection, which leaves the injected fields
    // unset.
    if (!isInEditMode()) {
      injectView();
    }
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      // Created on first use and cached; createComponentManager is not final, so a subclass
      // override is called once per view.
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this,
        false);
  }

  // Injects this view once through its generated component.
  public void injectView() {
    if (injected) {
      return;
    }
    // Set before the component call; the cast needs this view to be an NPayPointCardFlexWidgetView
    // at runtime.
    injected = true;
    ((NPayPointCardFlexWidgetViewComponent) generatedComponent()).inject((NPayPointCardFlexWidgetView) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public HiltNPayPointCardFlexWidgetView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      injectView();
    }
  }

  public HiltNPayPointCardFlexWidgetView(Context context, @Nullable AttributeSet attrs,
      int defAttrStyle) {
    super(context, attrs, defAttrStyle);
    if (!isInEditMode()) {
      injectView();
    }
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public HiltNPayPointCardFlexWidgetView(Context context, @Nullable AttributeSet attrs, int defAttrStyle,
      int defStyleRes) {
    super(context, attrs, defAttrStyle, defStyleRes);
    if (!isInEditMode()) {
      injectView();
    }
  }
}
