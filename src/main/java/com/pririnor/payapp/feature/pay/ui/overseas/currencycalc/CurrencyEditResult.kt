/*
 * Pairs an amount's display string with its parsed value, which may be null.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc

import java.math.BigDecimal

data class CurrencyEditResult(
    val formattedAmount: String,
    val rawAmountBigDecimal: BigDecimal?,
)
