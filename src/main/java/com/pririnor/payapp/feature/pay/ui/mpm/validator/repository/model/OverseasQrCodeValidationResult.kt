/*
 * Serializable result of four strings that all default to empty when their keys are absent.
 */
package com.pririnor.payapp.feature.pay.ui.mpm.validator.repository.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OverseasQrCodeValidationResult(
    val code: String = "",
    val message: String = "",
    @SerialName("codeProvider") val qrCodeProvider: String = "",
    @SerialName("codeType") val qrCodeType: String = ""
)
