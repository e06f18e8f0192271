/*
 * Holds nullable search selections for payment history. EMPTY is one shared value with all four
 * fields set to null.
 */
package com.pririnor.payapp.feature.pay.ui.history.search

import app.payment.model.AccumulatedPaymentTextInfo

data class PaymentHistorySearchOption(
    val period: String?,
    val serviceCategory: String?,
    val orderStatus: String?,
    val accumulatedPayments: AccumulatedPaymentTextInfo?
) {
    companion object {
        val EMPTY = PaymentHistorySearchOption(
            period = null,
            serviceCategory = null,
            orderStatus = null,
            accumulatedPayments = null
        )
    }
}
