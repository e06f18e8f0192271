/*
 * Declares the activity-component entry point that Hilt_WebViewActivity.inject casts its
 * generatedComponent result to before injecting a WebViewActivity.
 */
package com.pririnor.payapp.feature.webview;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = WebViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AppEntryPoint {
  void inject(WebViewActivity activity);
}
