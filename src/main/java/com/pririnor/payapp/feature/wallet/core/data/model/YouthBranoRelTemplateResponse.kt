/*
 * Deserializes a template response whose result maps string keys to YouthBranoRelTemplateImage,
 * empty when the field is missing.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable
import failure.ApiResponse

@Serializable
data class YouthBranoRelTemplateResponse(
    override val code: String,
    override val message: String,
    override val result: Map<String, YouthBranoRelTemplateImage> = emptyMap(),
) : ApiResponse<Map<String, YouthBranoRelTemplateImage>>
