/*
 * Body of a QR code validation, mapping the JSON keys codeProvider, codeType and codeAffiliation
 * onto differently named properties.
 */
package com.pririnor.welritec.payments.ruleset.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so any key may be absent; only the affiliation defaults to null.
 */
@Serializable
data class WelriTecPaymentsQrCodeValidationResult(
    val code: String = "",
    val message: String = "",
    @SerialName("codeProvider")
    val qrCodeProvider: String = "",
    @SerialName("codeType")
    val qrCodeType: String = "",
    @SerialName("codeAffiliation")
    val qrAffiliationName: String? = null,
)
