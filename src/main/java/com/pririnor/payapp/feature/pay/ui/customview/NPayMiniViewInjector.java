/*
 * Declares the entry point through which the view component injects an NPayMiniView, allowing
 * inject() to cast the component to this type.
 */
package com.pririnor.payapp.feature.pay.ui.customview;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ViewComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NPayMiniView.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface NPayMiniViewInjector {
  void inject(NPayMiniView view);
}
