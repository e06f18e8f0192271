package com.pririnor.payapp.feature.pay.ui.widget.flex;

import fk0.e_2;

import tk0.a_2;

/**
 * Entry point through which {@link PaymentFlexWidgetFragment} is injected.
 */
@a_2(topLevelClass = PaymentFlexWidgetFragment.class)
@vk0.e_2
@e_2(hk0.c_2.class)
public interface PaymentFlexWidgetFragmentComponent {
    /**
     * Fills the fragment's injected fields; HiltPaymentFlexWidgetFragment calls it once per
     * instance.
     */
    void inject(final PaymentFlexWidgetFragment fragment);
}
