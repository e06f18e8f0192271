package com.pririnor.payapp.feature.pay.ui.mst

import app.payment.model.MstOtc
import app.payment.model.NPayCard
import app.payment.model.PaymentState
import com.pririnor.payapp.feature.pay.core.domain.exception.PaymentStateException
import logging.Logger

/**
 * Handles the payment states of the MST payment started with [mstOtc]: a reserved payment
 * fetches its receipt, expiry goes back to the expired state, a failure shows its error and an
 * in-progress payment stops the transmission.
 */
internal fun payInitSuccessHandler(
    nPayCard: NPayCard?,
    viewModel: MstViewModel,
    mstOtc: MstOtc,
): suspend (PaymentState) -> Unit = { paymentState ->
    when (paymentState) {
        is PaymentState.Reserved -> {
            Logger.info("[MST] PayComplete - nPayCard: ${nPayCard?.cid}, paymentId: ${paymentState.paymentId}")
            viewModel.requestPaymentReceipt(paymentState.paymentId, nPayCard)
            // Keeps the receipt state requested above instead of resetting to Idle.
            viewModel.disposeMstAllSequences(forceInitState = false)
        }
        PaymentState.Idle -> {
            viewModel.disposeMstAllSequences(forceInitState = false)
            viewModel.updateMstUiState(MstUiState.MstExpired(nPayCard))
        }
        is PaymentState.PaymentFailed -> {
            val error = if (paymentState.isEmptyFailure) {
                paymentState.throwable
            } else {
                PaymentStateException(
                    resultCode = paymentState.failCode,
                    resultMessage = paymentState.failMessage,
                    nPayCard = nPayCard
                )
            }
            viewModel.disposeMstAllSequences(forceInitState = false)
            viewModel.updateMstUiState(MstUiState.Error(error, nPayCard))
        }
        PaymentState.InProgress -> {
            Logger.info("[MST] PayProgress - nPayCard: ${nPayCard?.cid}, mstTxId: ${mstOtc.mstTxId}")
            viewModel.getNaverPayPaymentsMst().stopMst()
            viewModel.updateMstUiState(MstUiState.Loading)
        }
        else -> Unit
    }
}
