package com.pririnor.payapp.feature.pay.ui.customview;

import codegen.OriginatingElement;

import components.ViewComponent;

import hilt.InstallIn;

import internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NPayAgreementView.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface NPayAgreementViewInjector {
  /**
   * NPayAgreementBaseView.inject() casts the view component to this type and calls here.
   */
  void inject(NPayAgreementView view);
}
