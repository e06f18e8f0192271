package com.pririnor.payapp.feature.webview;

import codegen.OriginatingElement;

import components.FragmentComponent;

import generated.GeneratedEntryPoint;

import installation.InstallIn;

@OriginatingElement(
    topLevelClass = WebViewBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WebViewBottomSheetFragmentInjector {
  /**
   * BaseBottomSheetFragment casts its fragment component to this interface to inject
   * WebViewBottomSheetFragment fields.
   */
  void inject(WebViewBottomSheetFragment fragment);
}
