package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc

import java.math.BigDecimal

/**
 * rawAmount is nullable, so check it before arithmetic rather than parsing
 * formattedAmount.
 */
data class AmountResult(
    val formattedAmount: String,
    val rawAmount: BigDecimal?,
)
