/*
 * Serializable estimated-currency API response: code and message come from ApiResponse, and result
 * holds the payload.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

/**
 * When the JSON omits result, deserialization falls back to EMPTY, so result is never null.
 */
@Serializable
data class NPayEstimatedCurrencyResponse(
    override val code: String,
    override val message: String,
    val result: NPayEstimatedCurrencyResult = NPayEstimatedCurrencyResult.EMPTY,
) : ApiResponse
