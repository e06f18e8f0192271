/*
 * Serializable exchange result with amount, currency and rate fields; every field has a default,
 * so any key missing from the decoded input becomes zero or an empty string.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MpmExchangeResult(
    val amount: Double = 0.0,
    val currency: String = "",
    val currencySign: String = "",
    val rate: Double = 0.0,
    val rateForView: String = "",
    val date: String = ""
)
