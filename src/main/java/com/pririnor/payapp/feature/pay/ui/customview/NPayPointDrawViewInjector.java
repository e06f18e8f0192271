package com.pririnor.payapp.feature.pay.ui.customview;

import codegen.OriginatingElement;

import components.ViewComponent;

import hilt.InstallIn;

import internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NPayPointDrawView.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface NPayPointDrawViewInjector {
  /**
   * NPayPointDrawBaseView casts its view component to this interface to inject.
   */
  void inject(NPayPointDrawView view);
}
