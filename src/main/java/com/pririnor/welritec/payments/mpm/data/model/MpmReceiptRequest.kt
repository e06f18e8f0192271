/*
 * Serializable request carrying partner, country and payment identifier strings, each required
 * because none has a default.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MpmReceiptRequest(
    val partner        : String,
    val country        : String,
    val paymentId     : String
)
