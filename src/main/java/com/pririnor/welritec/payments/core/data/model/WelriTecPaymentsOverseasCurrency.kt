/*
 * Holds one foreign-currency balance: the raw available and total amounts, the currency's
 * identity, and formatted display info for each amount.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization fills any absent field with it when
 * decoding instead of failing.
 */
@Serializable
data class WelriTecPaymentsOverseasCurrency(
    val availableBalanceAmount: Double = 0.0,
    val balanceAmount: Double = 0.0,
    val currencySymbol: String = "",
    val currencyName: String = "",
    val currencyCode: String = "",
    val availableBalanceAmountDisplayInfo: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
    val balanceAmountDisplayInfo: WelriTecPaymentsFormattedCurrencyInfo = WelriTecPaymentsFormattedCurrencyInfo(),
)
