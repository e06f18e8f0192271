package com.pririnor.payapp.feature.pay.ui.customview;

import codegen.OriginatingElement;

import components.ViewComponent;

import hilt.InstallIn;

import internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PayMainView.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface PayMainViewInjector {
  /**
   * Entry point on the view component through which a PayMainView is injected.
   */
  void inject(PayMainView view);
}
