/*
 * Serializable request pairing a payment id with a session key that may be null.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AlipayMpmPaymentRequest(
    val paymentId: String,
    val sessionKey : String?
)
