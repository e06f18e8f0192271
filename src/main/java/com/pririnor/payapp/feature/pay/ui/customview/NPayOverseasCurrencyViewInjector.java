/*
 * Declares what the view component exposes for injecting an NPayOverseasCurrencyView, so the
 * component object can be cast to this type and called.
 */
package com.pririnor.payapp.feature.pay.ui.customview;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ViewComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NPayOverseasCurrencyView.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface NPayOverseasCurrencyViewInjector {
  void inject(NPayOverseasCurrencyView view);
}
