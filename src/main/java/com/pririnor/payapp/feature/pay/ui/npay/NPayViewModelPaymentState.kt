/*
 * Reacts to one payment state update by changing the pay UI state, logging and sending events. A
 * reservation starts the payment with the card at the chosen index. Expiry and failure set a new
 * UI state and vibrate, and in-progress marks the UI completed. Only a failure calls dispose, and
 * a state that matches no branch is ignored.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayPaymentType
import com.pririnor.payapp.feature.pay.core.domain.exception.PaymentStateException
import com.pririnor.payapp.feature.pay.ui.PayUiState
import app.event.PaymentEvent
import logging.Logger
import app.payment.model.NPayMeansOfPayment
import app.payment.model.PaymentState

internal suspend fun NPayViewModel.handlePaymentState(
    paymentState: PaymentState,
    nPayCard: NPayCardDetail?,
    nPayMeansOfPayment: NPayMeansOfPayment
) {
    when {
        paymentState is PaymentState.Reserved -> {
            Logger.log("[initNPay] PayProgress - nPayCard: ${nPayCard?.cid}, paymentId: ${paymentState.paymentId}")
            // getOrNull passes null when cardIndex is outside the current card list, for example
            // index 3 with three cards.
            requestNPayPayment(
                paymentState.paymentId,
                cardListState.value.cardList.getOrNull(nPayMeansOfPayment.cardIndex)
            )

            // Point payments log the fixed id "point". For a card index with no entry, the id is
            // null and nothing is logged.
            when (nPayMeansOfPayment.payType) {
                NPayPaymentType.POINT -> "point"
                NPayPaymentType.CREDIT_CARD -> {
                    cardListState.value.cardList.getOrNull(nPayMeansOfPayment.cardIndex)?.cid
                }
            }?.let { id ->
                Logger.log("[initNPay] means used: $id")
            }
        }

        paymentState == PaymentState.Idle -> {
            paymentSupport.value = PayUiState.CodesExpired(card = nPayCard)
            sendPaymentEvent(PaymentEvent.PaymentCodesExpired)
            vibrate()
        }

        paymentState is PaymentState.PaymentFailed -> {
            // An empty failure keeps the state's own throwable. Otherwise the fail code and
            // message are wrapped with the card.
            val throwable = if (paymentState.isEmptyFailure) {
                paymentState.throwable
            } else {
                PaymentStateException(
                    paymentState.failCode,
                    paymentState.failMessage,
                    nPayCard = nPayCard
                )
            }
            handleSheetError(paymentSupport, throwable, nPayCard = nPayCard)
            vibrate()
            dispose()
        }

        paymentState == PaymentState.InProgress -> {
            paymentSupport.value = PayUiState.Completed
            Logger.log("[initNPay] PayProgress - nPayCard: ${nPayCard?.cid}, merchantReservedId: ${nPayMeansOfPayment.nPayInfo.merchantReserveId}")
            sendPaymentEvent(PaymentEvent.PaymentProcessing)
        }
    }
}
