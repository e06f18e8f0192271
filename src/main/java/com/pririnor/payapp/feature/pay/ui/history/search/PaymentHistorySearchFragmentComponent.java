package com.pririnor.payapp.feature.pay.ui.history.search;

import dagger.hilt.codegen.OriginatingElement;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PaymentHistorySearchFragment.class
)
public interface PaymentHistorySearchFragmentComponent {
  /**
   * The base fragment's inject() casts the result of generatedComponent() to this type and calls this.
   */
  void injectPaymentHistorySearchFragment(
      PaymentHistorySearchFragment paymentHistorySearchFragment);
}
