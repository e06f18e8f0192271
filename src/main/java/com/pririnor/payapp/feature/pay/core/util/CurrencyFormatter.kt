/*
 * Maps KRW and JPY codes to display symbols and formats amounts per currency, and any other code
 * gets no symbol.
 */
package com.pririnor.payapp.feature.pay.core.util

object CurrencyFormatter {

    const val KRW_UNIT = "KRW"
    const val JPY_UNIT = "JPY"

    fun getCurrencySymbol(currencyUnit: String): String = when (currencyUnit) {
        KRW_UNIT -> "원"
        JPY_UNIT -> "円"
        else -> ""
    }

    fun formatAmount(amount: Double, currencyUnit: String): String = when (currencyUnit) {
        // toLong truncates, so 1999.9 becomes "1999", while other currencies are rounded to two
        // decimals.
        KRW_UNIT, JPY_UNIT -> amount.toLong().toString()
        else -> "%.2f".format(amount)
    }
}
