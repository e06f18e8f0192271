/*
 * Hilt_PaymentHistorySearchHeaderFragment.inject() casts its fragment component to this interface
 * and passes itself in. Installing the interface in FragmentComponent is what makes that cast
 * succeed.
 */
package com.pririnor.payapp.feature.pay.ui.history.header;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A Hilt entry point that injects
 * {@link com.pririnor.payapp.feature.pay.ui.history.header.PaymentHistorySearchHeaderFragment}.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PaymentHistorySearchHeaderFragment.class
)
@GeneratedEntryPoint
public interface PaymentHistorySearchHeaderFragmentComponent {
  void inject(PaymentHistorySearchHeaderFragment paymentHistorySearchHeaderFragment);
}
