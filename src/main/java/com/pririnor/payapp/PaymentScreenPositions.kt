/*
 * Answers each scroll-spec position query by reading the matching PaymentScreenType entry's
 * position. This class keeps no values of its own, so a change to a position there changes the
 * answer here with no edit in this class.
 */
package com.pririnor.payapp

import com.pririnor.payapp.feature.pay.ui.main.PaymentScreenType
import recycler.PaymentScrollSpec

class PaymentScreenPositions :
    PaymentScrollSpec {
    override fun paymentViewPosition(): Int =
        PaymentScreenType.PAYMENT_VIEW.position

    override fun bottomMenuPosition(): Int =
        PaymentScreenType.PAYMENT_BOTTOM_MENU.position

    override fun couponBenefitsPosition(): Int =
        PaymentScreenType.PAYMENT_COUPON_BENEFITS.position

    override fun historyPosition(): Int =
        PaymentScreenType.PAYMENT_HISTORY.position

    override fun currencyCalculatorPosition(): Int =
        PaymentScreenType.PAYMENT_CURRENCY_CALCULATOR.position
}
