/*
 * Decodes the overseas configuration reply envelope.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * All three fields lack defaults, so decoding fails if any is missing.
 */
@Serializable
data class NPayOverseasConfigurationsResponse(
    val code: String,
    val message: String,
    val result: NPayOverseasConfigurationsResult,
)
