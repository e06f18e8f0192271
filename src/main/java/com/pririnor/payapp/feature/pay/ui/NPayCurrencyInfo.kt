/*
 * Holds a currency basis string as a single-field immutable value.
 */
package com.pririnor.payapp.feature.pay.ui

data class NPayCurrencyInfo(
    val currencyBasis: String,
)
