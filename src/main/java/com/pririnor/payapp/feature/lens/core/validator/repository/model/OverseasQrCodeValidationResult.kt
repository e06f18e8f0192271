/*
 * Serializable validation result whose fields all default to empty strings when absent.
 */
package com.pririnor.payapp.feature.lens.core.validator.repository.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Provider and type are read from the JSON keys codeProvider and codeType.
 */
@Serializable
data class OverseasQrCodeValidationResult(
    val code: String = "",
    val message: String = "",
    @SerialName("codeProvider") val qrCodeProvider: String = "",
    @SerialName("codeType") val qrCodeType: String = ""
)
