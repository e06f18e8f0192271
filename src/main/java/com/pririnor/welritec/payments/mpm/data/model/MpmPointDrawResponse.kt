/*
 * Models a decoded MPM point draw response, whose result becomes an empty MpmPointDrawResult when
 * the JSON omits it.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

@Serializable
data class MpmPointDrawResponse(
    override val code: String,
    override val message: String,
    override val result: MpmPointDrawResult = MpmPointDrawResult(),
) : PayResponse<MpmPointDrawResult>
