/*
 * Requests an immediate payment and reports success, or the failure's Throwable, through the
 * supplied callbacks.
 */
package com.pririnor.payapp.feature.pay.ui

import app.payment.model.RightAwayPaymentRequest

interface RightAwayPaymentHandler {
    suspend fun requestRightAwayPayment(
        rightAwayPaymentRequest: RightAwayPaymentRequest,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    )
}
