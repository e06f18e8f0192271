/*
 * Serializable request body holding a payment id, a Number amount with a custom serializer, and
 * nullable account, bank and session keys.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable
import app.json.number.DynamicNumberSerializer

@Serializable
data class UnionPayMpmPaymentRequest(
    val paymentId: String,
    @Serializable(with = DynamicNumberSerializer::class)
    val amount: Number,
    val accountKey: String?,
    val bankCode: String?,
    val sessionKey: String?,
)
