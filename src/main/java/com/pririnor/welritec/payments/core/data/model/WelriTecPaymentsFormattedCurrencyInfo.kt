/*
 * Holds a currency amount that arrives already formatted and converts it into the domain entity.
 * Every field has a default, so absent keys decode to empty strings, false or zero.
 */
package com.pririnor.welritec.payments.core.data.model

import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsFormattedCurrency
import kotlinx.serialization.Serializable

@Serializable
data class WelriTecPaymentsFormattedCurrencyInfo(
    val formattedAmount: String = "",
    val isSymbolLocatedOnLeft: Boolean = false,
    val fractionDigit: Int = 0,
    val currencySymbol: String = "",
    val currencySymbolTextAlign: String = "",
) {
    /**
     * Copies four fields one to one. currencySymbolTextAlign is not passed, so the resulting
     * domain entity carries no text alignment value from this model.
     */
    fun toDomainEntity(): WelriTecPaymentsFormattedCurrency =
        WelriTecPaymentsFormattedCurrency(
            formattedAmount = formattedAmount,
            isSymbolLocatedOnLeft = isSymbolLocatedOnLeft,
            fractionDigit = fractionDigit,
            currencySymbol = currencySymbol,
        )
}
