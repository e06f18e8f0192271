/*
 * Serializable request body holding one session key string for this payment post.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WelriTecPaymentsPostRightAwayPayRequest(
    val sessionKey: String,
)
