/*
 * Routes each progress event of an overseas payment to a view-model reaction. An initiated payment
 * triggers a receipt request for its payment id. Loading clears the UI state and moves to the
 * processing screen. A failure reports an error and resets the payment. Readiness shows a loading
 * state and moves to the merchant check. Partner and country are used only for logging and the
 * receipt request.
 */
package com.pririnor.payapp.feature.pay.ui.overseas

import androidx.lifecycle.viewModelScope
import country.Country
import com.pririnor.payapp.feature.pay.core.domain.exception.PaymentStateException
import com.pririnor.payapp.feature.pay.ui.PayUiState
import errors.PayErrorHandler
import logging.Logger
import navigation.PayRoute
import payment.OverseasPayMeansOfPayment
import payment.PaymentProgress

internal suspend fun SelbeLorViewModel.handlePayProgress(
    partner: String,
    country: Country,
    selbeLorMeansOfPayment: OverseasPayMeansOfPayment,
    progress: PaymentProgress,
) {
    when (progress) {
        is PaymentProgress.Initiated -> {
            Logger.i("[initOverseas] PayProgress - partner: $partner, country: ${country.countryCode}, paymentId: ${progress.paymentId}")
            requestPaymentReceipt(partner, country, progress.paymentId)
        }

        PaymentProgress.Loading -> {
            uiState.value = PayUiState.Idle
            navigator.navigate(viewModelScope, PayRoute.Processing)
            // The loading and failed branches both close the payment controller as their last
            // step; the initiated and ready branches leave it open.
            paymentController.close()
        }

        is PaymentProgress.Failed -> {
            // Report the carried exception if present, otherwise one built from the code and message
            PayErrorHandler.report(
                errorReporter,
                if (progress.hasException) progress.exception else PaymentStateException(progress.code, progress.message),
                uiState
            )
            // The payment is reset after the error is reported and before the controller is
            // closed.
            resetPayment()
            paymentController.close()
        }

        PaymentProgress.Ready -> {
            uiState.value = PayUiState.LoadingState
            Logger.i("[initOverseas] PayProgress - partner: $partner, country: ${country.countryCode}, merchantId: ${selbeLorMeansOfPayment.detail.merchantId}")
            navigator.navigate(viewModelScope, PayRoute.MerchantCheck)
        }
    }
}
