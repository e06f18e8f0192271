/*
 * Declares the fragment-component entry point that BaseWebViewFragment2.inject uses, after casting
 * generatedComponent, to inject members into a WebViewFragment.
 */
package com.pririnor.payapp.feature.webview;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = WebViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WebViewFragmentInjector {
  void inject(WebViewFragment fragment);
}
