/*
 * Serializable pre-payment request holding only a payment id and a Double amount.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UnionPayMpmPrePaymentDoubleRequest(
    val paymentId: String,
    val amount: Double,
) : UnionPayMpmPrePaymentRequest()
