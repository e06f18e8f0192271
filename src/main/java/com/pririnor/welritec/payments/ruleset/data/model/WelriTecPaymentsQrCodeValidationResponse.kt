/*
 * Serializable envelope for a QR code validation reply, exposing code, message and a typed result
 * through PayResponse.
 */
package com.pririnor.welritec.payments.ruleset.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

/**
 * An absent result key decodes to a default-built result instead of failing.
 */
@Serializable
data class WelriTecPaymentsQrCodeValidationResponse(
    override val code: String,
    override val message: String,
    override val result: WelriTecPaymentsQrCodeValidationResult = WelriTecPaymentsQrCodeValidationResult(),
) : PayResponse<WelriTecPaymentsQrCodeValidationResult>
