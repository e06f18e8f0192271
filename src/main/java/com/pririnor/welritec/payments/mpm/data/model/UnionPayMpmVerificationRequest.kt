/*
 * Serializable payload pairing a payment ID with its order information string.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UnionPayMpmVerificationRequest(
    val paymentId: String,
    val paymentOrderInfo: String,
)
