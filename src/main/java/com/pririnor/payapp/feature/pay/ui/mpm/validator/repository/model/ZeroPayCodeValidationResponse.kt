/*
 * Data class for a kotlinx-serialized validation reply; if the result field is missing, it decodes
 * to a result with every field empty.
 */
package com.pririnor.payapp.feature.pay.ui.mpm.validator.repository.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ZeroPayCodeValidationResponse(
    val code: String,
    val message: String,
    val result: ZeroPayQrCodeValidationResult = ZeroPayQrCodeValidationResult(),
)
