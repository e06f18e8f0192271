/*
 * Requests a payment receipt from the repository chosen by the partner code, while a child
 * coroutine of the receiver scope delays for the given milliseconds.
 */
package com.pririnor.payapp.feature.pay.ui.overseas

import country.Country
import com.pririnor.payapp.feature.pay.core.data.model.ReceiptRequest
import common.ReceiptResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.requestPaymentReceiptWithMinimumTime(
    model: SelbeLorViewModel,
    timeInMilli: Long,
    partner: String,
    paymentId: String,
    country: Country,
): ReceiptResponse {
    // This child is never joined, so the return does not wait for it, but a scope that awaits its
    // children stays open at least this long.
    launch {
        // 지연 시작
        delay(timeInMilli)
    }
    return when (partner) {
        "ALIPAYPLUS" -> model.alipayPlusRepository.requestReceipt(paymentId)
        "UNIONPAY" -> model.unionPayRepository.requestReceipt(
            ReceiptRequest(
                country = country.countryCode,
                reference = paymentId,
            )
        )
        else -> {
            // Any partner code other than the two handled throws IllegalStateException.
            error("[requestPaymentReceipt] unknown partner code: $partner")
        }
    }
}
