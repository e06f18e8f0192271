package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable
import response.AdError

/**
 * Decoding fails without code or message; a missing result defaults to empty.
 */
@Serializable
data class PaymentHistoryResponse(
    override val code: String,
    override val message: String,
    val result: PaymentHistoryResult = PaymentHistoryResult(),
) : AdError
