/*
 * Serializable result of two integers read from the "ntep" and "balEp" keys; a missing key decodes
 * as 0.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConfirmNPayChargeResult(
    @SerialName("ntep")
    val ntep: Int = 0,
    @SerialName("balEp")
    val balEp: Int = 0
)
