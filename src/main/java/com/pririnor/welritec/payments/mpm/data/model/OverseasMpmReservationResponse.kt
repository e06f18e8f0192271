/*
 * Serializable reservation response whose result falls back to an empty
 * OverseasMpmReservationResult when the payload omits it.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

@Serializable
data class OverseasMpmReservationResponse(
    override val code: String,
    override val message: String,
    override val result: OverseasMpmReservationResult = OverseasMpmReservationResult(),
) : PayResponse<OverseasMpmReservationResult>
