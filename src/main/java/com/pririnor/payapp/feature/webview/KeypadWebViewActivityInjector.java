package com.pririnor.payapp.feature.webview;

import codegen.OriginatingElement;

import components.ActivityComponent;

import generated.GeneratedEntryPoint;

import installation.InstallIn;

@OriginatingElement(
    topLevelClass = KeypadWebViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface KeypadWebViewActivityInjector {
  /**
   * Hilt_KeypadWebViewActivity casts its activity component to this interface for field injection.
   */
  void inject(KeypadWebViewActivity activity);
}
