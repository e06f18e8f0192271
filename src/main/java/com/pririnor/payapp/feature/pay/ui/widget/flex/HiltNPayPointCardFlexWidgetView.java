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
 * Every constructor injects unless isInEditMode is true, so layout previews never reach the
 * component.
 */
public abstract class HiltNPayPointCardFlexWidgetView extends FrameLayout implements d_2 {
  public p_2 componentManager;

  public boolean injected;

  public HiltNPayPointCardFlexWidgetView(Context context) {
    super(context);
    if (!isInEditMode()) {
      injectView();
    }
  }

  @Override
  public final p_2 M() {
    // Created lazily on first use and reused afterwards; c0 always goes through this one manager.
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
    // The flag is set before the inject call, so a repeated or reentrant call cannot inject twice.
    injected = true;
    ((NPayPointCardFlexWidgetViewComponent) c0()).inject((NPayPointCardFlexWidgetView) i_2.a(this));
  }

  @Override
  public final Object c0() {
    return M().c0();
  }

  public HiltNPayPointCardFlexWidgetView(Context context, @o0_2 AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      injectView();
    }
  }

  public HiltNPayPointCardFlexWidgetView(Context context, @o0_2 AttributeSet attrs,
      int defAttrStyle) {
    super(context, attrs, defAttrStyle);
    if (!isInEditMode()) {
      injectView();
    }
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public HiltNPayPointCardFlexWidgetView(Context context, @o0_2 AttributeSet attrs, int defAttrStyle,
      int defStyleRes) {
    super(context, attrs, defAttrStyle, defStyleRes);
    if (!isInEditMode()) {
      injectView();
    }
  }
}
