/*
 * Decodes a single paymentId, which defaults to an empty string when the key is absent.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OverseasMpmPrePaymentData(
    val paymentId: String = "",
)
