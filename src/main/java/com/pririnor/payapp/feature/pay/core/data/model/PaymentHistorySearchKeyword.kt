/*
 * Pairs a keyword with a Long time; decoding fails unless both fields are present.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentHistorySearchKeyword(
    val time: Long,
    val keyword: String,
)
