/*
 * Sends a point-draw request for one payment id and turns the outcome into UI state. On success,
 * the result is published together with the receipt. Point-draw API failures go to the caller's
 * callback, and other errors go to the shared error handler.
 */
package com.pririnor.payapp.feature.pay.ui.overseas

import com.pririnor.payapp.feature.pay.core.data.model.NPayPointDrawRequest
import com.pririnor.payapp.feature.pay.core.domain.exception.PayApiException
import com.pririnor.payapp.feature.pay.ui.PayUiState
import errors.PayErrorHandler
import logging.Logger
import payment.PaymentReceipt

internal suspend fun SelbeLorViewModel.postNPayPointDraw(
    paymentId: String,
    paymentReceipt: PaymentReceipt,
    onFailure: (String) -> Unit,
) {
    runCatching {
        postOverseasNPayPointDrawUseCase(NPayPointDrawRequest(paymentId))
    }.onSuccess { result ->
        uiState.value = PayUiState.PointDrawSuccess(result, paymentReceipt)
    }.onFailure { error ->
        Logger.d("NPay Point Draw Failed: ${error.stackTraceToString()}")
        // Only a PayApiException flagged by isNPayPointDrawFailed reaches onFailure, with its
        // result message; every other throwable is reported and updates uiState.
        if (error is PayApiException && error.isNPayPointDrawFailed()) {
            onFailure.invoke(error.resultMessage)
        } else {
            PayErrorHandler.report(errorReporter, error, uiState)
        }
    }
}
