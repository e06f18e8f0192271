/*
 * Serializable result pairing numeric amount and rate with currency and date strings; absent keys
 * decode to defaults.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayFamilyExchangeResult(
    val amount: Double = 0.0,
    val currency: String = "",
    val currencySign: String = "",
    val rate: Double = 0.0,
    val rateForView: String = "",
    val date: String = ""
)
