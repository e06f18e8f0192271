/*
 * Serializable request that sends a reservation id and an optional partner name.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MpmValidationRequest(
    val reserveId: String,
    val partner: String = "",
)
