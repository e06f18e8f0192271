/*
 * Request body for kotlinx.serialization; sessionKey is nullable, so it may be encoded as null.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OverseasMpmPaymentRequest(
    @SerialName("paymentId") val paymentId: String,
    @SerialName("sessionKey") val sessionKey: String?,
)
