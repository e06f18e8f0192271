/*
 * Models one overseas currency for kotlinx serialization, pairing each raw amount with its own
 * formatted display info.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsFormattedCurrencyInfo
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from decoded input become zero, empty text or
 * default display info.
 */
@Serializable
data class OverseasCurrency(
    val availableBalanceAmount: Double = 0.0,
    val balanceAmount: Double = 0.0,
    val currencySymbol: String = "",
    val currencyName: String = "",
    val currencyCode: String = "",
    val availableBalanceAmountDisplayInfo: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
    val balanceAmountDisplayInfo: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
)
