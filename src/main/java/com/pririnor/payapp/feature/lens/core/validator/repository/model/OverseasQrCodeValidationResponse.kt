/*
 * Serializable API response carrying the code, the message and a nested validation result.
 */
package com.pririnor.payapp.feature.lens.core.validator.repository.model

import api.ApiResponse
import kotlinx.serialization.Serializable

/**
 * If the result field is missing, it decodes to a result with all defaults.
 */
@Serializable
data class OverseasQrCodeValidationResponse(
    override val code: String,
    override val message: String,
    val result: OverseasQrCodeValidationResult = OverseasQrCodeValidationResult()
) : ApiResponse
