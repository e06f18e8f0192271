package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

/**
 * code and message fill ApiResponse's members and are required; a missing result decodes as an empty
 * default.
 */
@Serializable
data class PaymentHistorySearchResponse(
    override val code: String,
    override val message: String,
    val result: PaymentHistorySearchResult = PaymentHistorySearchResult()
) : ApiResponse
