/*
 * Applies each PaymentOverseasCurrencyState to the handler's overseasCurrencyView. It sets the
 * view's visibility from the country, the currency info and the payment UI state, then binds the
 * point detail. emit passes each value straight to updateOverseasCurrency.
 */
package com.pririnor.payapp.feature.pay.ui

import androidx.core.view.isVisible
import app.payment.overseas.PaymentOverseasCurrencyState
import com.pririnor.welritec.payments.core.domain.entity.OverseasCurrencyInfo
import kotlinx.coroutines.flow.FlowCollector

class OverseasCurrencyUpdater(private val handler: PaymentUiHandler) :
    FlowCollector<PaymentOverseasCurrencyState> {

    override suspend fun emit(value: PaymentOverseasCurrencyState) {
        updateOverseasCurrency(value)
    }

    suspend fun updateOverseasCurrency(value: PaymentOverseasCurrencyState) {
        val country = value.country
        val showForeignCurrencyStatus = value.showForeignCurrencyStatus
        val paymentUiState = value.paymentUiState
        val pointDetail = value.pointDetail
        // Shown only abroad, with currency info present, in the matching payment state
        val isVisible = !country.isDomestic
                && pointDetail.overseasCurrencyInfo != OverseasCurrencyInfo.empty
                && handler.isRightAwayState(paymentUiState)
        handler.binding.overseasCurrencyView.isVisible = isVisible
        // Binding runs even when the view has just been hidden, so its content is already current
        // when a later state makes it visible.
        handler.binding.overseasCurrencyView.bindPointDetail(pointDetail, showForeignCurrencyStatus)

    }
}
