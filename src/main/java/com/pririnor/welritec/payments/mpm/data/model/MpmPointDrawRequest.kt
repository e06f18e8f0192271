/*
 * Serializable request naming a payment id and a draw count.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MpmPointDrawRequest(
    val paymentId: String,
    val count: Int,
)
