/*
 * Pre-payment request holding only a payment id and a whole-number Long amount.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UnionPayMpmPrePaymentLongRequest(
    val paymentId: String,
    val amount: Long,
) : UnionPayMpmPrePaymentRequest()
