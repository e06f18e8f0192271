/*
 * Extracts the display type and message from the success extras of a payment history action
 * result; both come from successExtras.displayInfo and nothing else in the result is used.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.PaymentHistoryActionResult
import app.payment.model.PaymentHistoryActionDisplayInfo

internal object PaymentHistoryActionMapper : OneWayMapper<PaymentHistoryActionResult, PaymentHistoryActionDisplayInfo> {
    override fun map(from: PaymentHistoryActionResult): PaymentHistoryActionDisplayInfo {
        return PaymentHistoryActionDisplayInfo(
            type = from.successExtras.displayInfo.type,
            message = from.successExtras.displayInfo.message,
        )
    }
}
