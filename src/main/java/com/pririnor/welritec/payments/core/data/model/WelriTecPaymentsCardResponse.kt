package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

/**
 * A missing "result" field decodes to a default WelriTecPaymentsCardResult, not an error.
 */
@Serializable
data class WelriTecPaymentsCardResponse(
    override val code: String,
    override val message: String,
    override val result: WelriTecPaymentsCardResult = WelriTecPaymentsCardResult()
) : PayResponse<WelriTecPaymentsCardResult>
