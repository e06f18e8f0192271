/*
 * Serializable request holding a reservation ID, with partner falling back to a fixed code when
 * not given.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MpmReservationRequest(
    val reserveId: String,
    val partner: String = "BCPAYBOOC"
)
