/*
 * Installed in the view component; BasePaymentFinishView casts its component to this type so
 * inject can fill a PaymentFinishView.
 */
package com.pririnor.payapp.feature.pay.ui.customview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = PaymentFinishView.class)
@GeneratedEntryPoint
public interface PaymentFinishViewInjector {
  void inject(PaymentFinishView contextUnsafeUi);
}
