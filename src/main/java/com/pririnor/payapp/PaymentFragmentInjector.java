package com.pririnor.payapp;

@fk0.e_2(hk0.c_2.class)
@tk0.a_2(topLevelClass = PaymentFragment.class)
@vk0.e_2
public interface PaymentFragmentInjector {
  /**
   * Takes the same PaymentFragment type named as topLevelClass above.
   */
  void injectFragment(PaymentFragment fragment);
}
