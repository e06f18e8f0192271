/*
 * Serializable request carrying a partner, the scanned QR value and an optional, nullable country.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OverseasMpmIdentificationRequest(
    val partner: String,
    val country: String?,
    val qrValue: String
)
