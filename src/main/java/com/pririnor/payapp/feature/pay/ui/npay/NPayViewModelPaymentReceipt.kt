package com.pririnor.payapp.feature.pay.ui.npay

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import app.payment.model.PaymentReceipt

// Fetches the receipt while making sure at least timeInMilli has passed before returning.
internal suspend fun NPayViewModel.requestPaymentReceiptWithMinimumTime(
    timeInMilli: Long,
    paymentId: String,
): PaymentReceipt = coroutineScope {
    val workJob = async { fetchPaymentReceipt(paymentId) }
    val delayJob = async { delay(timeInMilli) }
    // Both jobs run at once, so the wait is the longer of the two: a 300 ms fetch with a 1000 ms
    // minimum returns after about 1000 ms.
    delayJob.await()
    workJob.await()
}
