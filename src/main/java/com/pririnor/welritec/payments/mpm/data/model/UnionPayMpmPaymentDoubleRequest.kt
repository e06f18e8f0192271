/*
 * Serializable payment request whose amount is a Double, with a nullable account key, bank code
 * and session key.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UnionPayMpmPaymentDoubleRequest(
    val paymentId: String,
    val amount: Double,
    val accountKey: String?,
    val bankCode: String?,
    val sessionKey: String?,
) : UnionPayMpmPaymentRequest()
