package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable
import response.AdError

/**
 * Defaults let decoding succeed when code, message or result is absent from the payload.
 */
@Serializable
data class AccumulatedPaymentsResponse(
    override val code: String = "",
    override val message: String = "",
    val result: PaymentHistorySearchResult = PaymentHistorySearchResult()
) : AdError
