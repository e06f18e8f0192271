package com.pririnor.payapp.feature.pay.ui.customview;

import codegen.OriginatingElement;

import components.ViewComponent;

import hilt.InstallIn;

import internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NPayMiniView.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface NPayMiniViewInjector {
  /**
   * NPayMiniBaseView casts its view component to this interface to call inject.
   */
  void inject(NPayMiniView view);
}
