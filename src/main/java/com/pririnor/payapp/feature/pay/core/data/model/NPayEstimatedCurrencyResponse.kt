package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable
import selbelor.AdError

/**
 * A missing result decodes as empty; code and message are required.
 */
@Serializable
internal data class NPayEstimatedCurrencyResponse(
    override val code: String,
    override val message: String,
    val result: NPayEstimatedCurrencyResult = NPayEstimatedCurrencyResult.empty,
) : AdError
