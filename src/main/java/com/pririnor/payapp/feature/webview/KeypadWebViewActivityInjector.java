/*
 * Declares the activity-component entry point that Hilt_KeypadWebViewActivity.inject uses to hand
 * a KeypadWebViewActivity to its component for member injection.
 */
package com.pririnor.payapp.feature.webview;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = KeypadWebViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface KeypadWebViewActivityInjector {
  void inject(KeypadWebViewActivity activity);
}
