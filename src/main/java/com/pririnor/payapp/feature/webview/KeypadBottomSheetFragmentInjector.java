package com.pririnor.payapp.feature.webview;

import codegen.OriginatingElement;

import components.FragmentComponent;

import generated.GeneratedEntryPoint;

import installation.InstallIn;

@OriginatingElement(
    topLevelClass = KeypadBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface KeypadBottomSheetFragmentInjector {
  /**
   * BaseBottomSheetDialogFragment casts its fragment component to this interface to inject a
   * KeypadBottomSheetFragment.
   */
  void inject(KeypadBottomSheetFragment fragment);
}
