/*
 * Declares the fragment-component entry point that BaseBottomSheetDialogFragment.inject casts its
 * component to, so that a KeypadBottomSheetFragment receives its members.
 */
package com.pririnor.payapp.feature.webview;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = KeypadBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface KeypadBottomSheetFragmentInjector {
  void inject(KeypadBottomSheetFragment fragment);
}
