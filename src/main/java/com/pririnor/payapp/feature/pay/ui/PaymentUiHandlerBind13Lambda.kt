/*
 * Holds a suspend function that packs a country, a foreign-currency status flag, a payment UI
 * state and a point detail into one PaymentOverseasCurrencyState. OverseasCurrencyUpdater reads
 * that value to set visibility and binding.
 */
package com.pririnor.payapp.feature.pay.ui

import country.Country
import app.payment.overseas.PaymentOverseasCurrencyState
import app.payment.overseas.PaymentUiState
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail

private val overseasCurrencyCombiner: suspend (Country, Boolean, PaymentUiState, PaymentsPointDetail) -> PaymentOverseasCurrencyState =
    { country, showForeignCurrencyStatus, paymentUiState, pointDetail ->
        PaymentOverseasCurrencyState(
            country = country,
            showForeignCurrencyStatus = showForeignCurrencyStatus,
            paymentUiState = paymentUiState,
            pointDetail = pointDetail
        )
    }
