package com.pririnor.payapp.feature.pay.ui.main

/**
 * The parts of the pay screen's list.
 */
enum class PaymentScreenType {
    PAYMENT_VIEW,
    PAYMENT_BOTTOM_MENU,
    PAYMENT_HISTORY_HEADER,
    PAYMENT_HISTORY,
    PAYMENT_CURRENCY_CALCULATOR,
    PAYMENT_COUPON_BENEFITS,
    ;

    /** The part's place in the list, in the order above. */
    val position: Int get() = ordinal
}
