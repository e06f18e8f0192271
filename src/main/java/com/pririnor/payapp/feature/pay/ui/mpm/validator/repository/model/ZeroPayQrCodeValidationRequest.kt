/*
 * Wraps a QR code string as the only field of a serializable payload.
 */
package com.pririnor.payapp.feature.pay.ui.mpm.validator.repository.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ZeroPayQrCodeValidationRequest(
    val qrCode: String,
)
