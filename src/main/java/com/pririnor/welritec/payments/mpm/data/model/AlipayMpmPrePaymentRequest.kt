/*
 * Serializable request body pairing a reserveId with an optional AutoCharge.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AlipayMpmPrePaymentRequest(
    val reserveId: String,
    val naverPoint: AutoCharge?
)
