package com.pririnor.payapp.feature.pay.ui.customview;

import codegen.OriginatingElement;

import components.ViewComponent;

import hilt.InstallIn;

import internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NPayOverseasCurrencyView.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface NPayOverseasCurrencyViewInjector {
  /**
   * NPayOverseasCurrencyBaseView casts its view component to this interface before injecting.
   */
  void inject(NPayOverseasCurrencyView view);
}
