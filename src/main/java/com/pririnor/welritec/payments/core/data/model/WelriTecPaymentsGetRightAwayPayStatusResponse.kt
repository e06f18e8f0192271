/*
 * Models the serialized status reply, exposing its code, message and typed result through the
 * shared PayResponse contract.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WelriTecPaymentsGetRightAwayPayStatusResponse(
    override val code: String,
    override val message: String,
    override val result: WelriTecPaymentsGetRightAwayPayStatusResult,
) : PayResponse<WelriTecPaymentsGetRightAwayPayStatusResult>
