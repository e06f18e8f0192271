/*
 * Holds one overseas reservation's reserve id, merchant, product, country, local and user payment
 * amounts, exchange rate and promotion amount as a kotlinx serialization model, with each amount
 * paired with its own formatted display info.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsFormattedCurrencyInfo
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding a payload that omits a field fills in that default
 * instead of failing with a missing-field error.
 */
@Serializable
data class OverseasMpmReservationData(
    val reserveId: String = "",
    val merchantName: String = "",
    val productName: String = "",
    val countryCode: String = "",
    val localPaymentAmount: OverseasMpmReservationPaymentAmount = OverseasMpmReservationPaymentAmount(),
    val userPaymentAmount: OverseasMpmReservationPaymentAmount = OverseasMpmReservationPaymentAmount(),
    val exchange: OverseasMpmReservationExchangeRate = OverseasMpmReservationExchangeRate(),
    val promotionAmount: OverseasMpmReservationPaymentAmount = OverseasMpmReservationPaymentAmount(),
    val localPaymentAmountDisplayInfo: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
    val userPaymentAmountDisplayInfo: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
    val promotionAmountDisplayInfo: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo()
)
