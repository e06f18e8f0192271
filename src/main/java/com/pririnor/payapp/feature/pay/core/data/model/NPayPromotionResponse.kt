/*
 * Decodes the promotion API reply: code and message fulfil ApiResponse and must be present, while
 * result falls back to a default NPayPromotionResult.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class NPayPromotionResponse(
    override val code: String,
    override val message: String,
    val result: NPayPromotionResult = NPayPromotionResult()
) : ApiResponse
