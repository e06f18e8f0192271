package com.pririnor.payapp.feature.pay.ui.history.search;

import tk0.a_2;

@vk0.e_2
@fk0.e_2(hk0.c_2.class)
@a_2(
    topLevelClass = PaymentHistorySearchFragment.class
)
public interface PaymentHistorySearchFragmentComponent {
  /**
   * The base fragment's inject() casts the result of c0() to this type and calls this.
   */
  void injectPaymentHistorySearchFragment(
      PaymentHistorySearchFragment paymentHistorySearchFragment);
}
