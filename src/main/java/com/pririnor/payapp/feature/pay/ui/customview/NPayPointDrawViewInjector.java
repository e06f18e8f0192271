/*
 * Declares how the view component injects an NPayPointDrawView, so inject() can cast the component
 * to this type.
 */
package com.pririnor.payapp.feature.pay.ui.customview;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ViewComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NPayPointDrawView.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface NPayPointDrawViewInjector {
  void inject(NPayPointDrawView view);
}
