/*
 * Translates a family payment status string into a PaymentState wrapped in the domain payment
 * state, with each known status string mapped to one fixed state.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyPaymentStateBody
import app.payment.model.NPayFamilyPaymentState
import app.payment.model.PaymentState

internal object NPayFamilyPaymentStateMapper : OneWayMapper<NPayFamilyPaymentStateBody, NPayFamilyPaymentState> {

    override fun map(from: NPayFamilyPaymentStateBody): NPayFamilyPaymentState {
        // PAY_COMPLETE maps to Reserved with the paymentId, PAY_PROGRESS to InProgress and
        // PAY_RESERVE to Cancelled. Any other string, including one in a different letter case,
        // becomes PaymentFailed with the fail code and message.
        val paymentState = when (from.payStatus) {
            "PAY_COMPLETE" -> {
                PaymentState.Reserved(paymentId = from.paymentId)
            }

            "PAY_PROGRESS" -> {
                PaymentState.InProgress
            }

            "PAY_RESERVE" -> {
                PaymentState.Cancelled
            }

            else -> {
                PaymentState.PaymentFailed(failCode = from.failCode, failMessage = from.failMessage)
            }
        }
        return NPayFamilyPaymentState(
            paymentState = paymentState,
        )
    }
}
