/*
 * Serializable reply that fills the PayResponse code, message and result fields; when input lacks
 * result, decoding uses MpmReservationResult() instead of failing.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

@Serializable
data class MpmReservationResponse(
    override val code: String,
    override val message: String,
    override val result: MpmReservationResult = MpmReservationResult()
) : PayResponse<MpmReservationResult>
