/*
 * Declares the inject method that the view component must provide, which lets a component object
 * be cast to this type and used to fill an NPayAgreementView's fields.
 */
package com.pririnor.payapp.feature.pay.ui.customview;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ViewComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NPayAgreementView.class
)
@InstallIn(ViewComponent.class)
@GeneratedEntryPoint
public interface NPayAgreementViewInjector {
  void inject(NPayAgreementView view);
}
