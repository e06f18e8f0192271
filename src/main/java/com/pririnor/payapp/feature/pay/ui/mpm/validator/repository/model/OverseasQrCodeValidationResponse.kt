/*
 * Serializable response with required code and message strings plus a nested result.
 */
package com.pririnor.payapp.feature.pay.ui.mpm.validator.repository.model

import kotlinx.serialization.Serializable

@Serializable
data class OverseasQrCodeValidationResponse(
    val code: String,
    val message: String,
    val result: OverseasQrCodeValidationResult = OverseasQrCodeValidationResult(),
)
