/*
 * Payment request with the same fields as the Double variant, except that the amount is a
 * whole-number Long.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UnionPayMpmPaymentLongRequest(
    val paymentId: String,
    val amount: Long,
    val accountKey: String?,
    val bankCode: String?,
    val sessionKey: String?,
) : UnionPayMpmPaymentRequest()
