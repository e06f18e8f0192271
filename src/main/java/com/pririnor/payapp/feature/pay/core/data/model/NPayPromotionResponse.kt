package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable
import selbelor.AdError

/**
 * code and message must be present to decode; a missing result becomes a default
 * NPayPromotionResult.
 */
@Serializable
data class NPayPromotionResponse(
    override val code: String,
    override val message: String,
    val result: NPayPromotionResult = NPayPromotionResult()
) : AdError
