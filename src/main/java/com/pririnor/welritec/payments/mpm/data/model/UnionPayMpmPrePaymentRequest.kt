/*
 * Serializable request body pairing a payment ID with an amount of any Number type, encoded
 * through DynamicNumberSerializer.
 */
package com.pririnor.welritec.payments.mpm.data.model

import app.json.number.DynamicNumberSerializer
import kotlinx.serialization.Serializable

@Serializable
data class UnionPayMpmPrePaymentRequest(
    val paymentId: String,
    @Serializable(DynamicNumberSerializer::class)
    val amount: Number,
)
