package com.pririnor.payapp.feature.webview;

import codegen.OriginatingElement;

import components.ActivityComponent;

import generated.GeneratedEntryPoint;

import installation.InstallIn;

@OriginatingElement(
    topLevelClass = WebViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AppEntryPoint {
  /**
   * Hilt_WebViewActivity casts its activity component to this interface to fill the activity's
   * fields.
   */
  void inject(WebViewActivity activity);
}
