package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable
import selbelor.AdError

/**
 * code and message fill AdError's members and are required; a missing result decodes as an empty
 * default.
 */
@Serializable
data class PaymentHistorySearchResponse(
    override val code: String,
    override val message: String,
    val result: PaymentHistorySearchResult = PaymentHistorySearchResult()
) : AdError
