/*
 * Serializable API response that adds a payment history result to the shared code and message.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

/**
 * result falls back to PaymentHistoryResult() when its key is absent.
 */
@Serializable
data class PaymentHistoryResponse(
    override val code: String,
    override val message: String,
    val result: PaymentHistoryResult = PaymentHistoryResult(),
) : ApiResponse
