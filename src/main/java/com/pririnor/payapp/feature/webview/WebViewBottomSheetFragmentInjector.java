/*
 * Declares the fragment-component entry point that BaseBottomSheetFragment.inject casts its
 * component to when injecting the members of a WebViewBottomSheetFragment.
 */
package com.pririnor.payapp.feature.webview;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = WebViewBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WebViewBottomSheetFragmentInjector {
  void inject(WebViewBottomSheetFragment fragment);
}
