package com.pririnor.payapp.feature.webview;

import codegen.OriginatingElement;

import components.FragmentComponent;

import generated.GeneratedEntryPoint;

import installation.InstallIn;

@OriginatingElement(
    topLevelClass = WebViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WebViewFragmentInjector {
  /**
   * BaseWebViewFragment2 casts its fragment component to this interface to fill WebViewFragment's
   * fields.
   */
  void inject(WebViewFragment fragment);
}
