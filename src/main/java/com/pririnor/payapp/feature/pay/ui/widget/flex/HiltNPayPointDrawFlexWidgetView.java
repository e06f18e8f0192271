package com.pririnor.payapp.feature.pay.ui.widget.flex;

import a0.o0_2;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import nk0.p_2;

import vk0.d_2;
import vk0.i_2;

/**
 * All four constructors inject unless isInEditMode is true, so preview rendering never touches the
 * component.
 */
public abstract class HiltNPayPointDrawFlexWidgetView extends FrameLayout implements d_2 {
  public p_2 componentManager;

  public boolean injected;

  public HiltNPayPointDrawFlexWidgetView(Context context) {
    super(context);
    if (!isInEditMode()) {
      injectView();
    }
  }

  @Override
  public final p_2 M() {
    // Built on first access and then reused; c0 depends on this single instance.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public p_2 createComponentManager() {
    return new p_2(this,
        false);
  }

  // Injects this view once through its generated component.
  public void injectView() {
    if (injected) {
      return;
    }
    // The flag is set ahead of the inject call, so any second call, even a reentrant one, returns
    // early.
    injected = true;
    ((NPayPointDrawFlexWidgetSubcomponent) c0()).inject((NPayPointDrawFlexWidgetView) i_2.a(this));
  }

  @Override
  public final Object c0() {
    return M().c0();
  }

  public HiltNPayPointDrawFlexWidgetView(Context context, @o0_2 AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      injectView();
    }
  }

  public HiltNPayPointDrawFlexWidgetView(Context context, @o0_2 AttributeSet attrs,
      int defAttrStyle) {
    super(context, attrs, defAttrStyle);
    if (!isInEditMode()) {
      injectView();
    }
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public HiltNPayPointDrawFlexWidgetView(Context context, @o0_2 AttributeSet attrs, int defAttrStyle,
      int defStyleRes) {
    super(context, attrs, defAttrStyle, defStyleRes);
    if (!isInEditMode()) {
      injectView();
    }
  }
}
