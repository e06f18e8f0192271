/*
 * Serializable pair of payment and payment history identifiers.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing JSON keys decode to empty strings.
 */
@Serializable
data class OverseasMpmPaymentData(
    @SerialName("paymentId") val paymentId: String = "",
    @SerialName("paymentHistId") val paymentHistId: String = "",
)
