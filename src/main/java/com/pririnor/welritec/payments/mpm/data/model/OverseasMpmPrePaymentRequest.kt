/*
 * Serializable request body carrying a reserveId string and an optional, nullable AutoCharge
 * value.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OverseasMpmPrePaymentRequest(
    val reserveId: String,
    val autoCharge: AutoCharge?
)
