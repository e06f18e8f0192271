/*
 * Serializable ApiResponse whose code, message and PaymentHistorySearchResult all fall back to
 * empty defaults when absent from the decoded payload.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class AccumulatedPaymentsResponse(
    override val code: String = "",
    override val message: String = "",
    val result: PaymentHistorySearchResult = PaymentHistorySearchResult()
) : ApiResponse
