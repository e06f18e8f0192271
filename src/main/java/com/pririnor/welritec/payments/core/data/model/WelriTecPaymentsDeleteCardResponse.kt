package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

/**
 * A missing result field decodes to a default WelriTecPaymentsDeleteCardResult instead of failing.
 */
@Serializable
data class WelriTecPaymentsDeleteCardResponse(
    override val code: String,
    override val message: String,
    override val result: WelriTecPaymentsDeleteCardResult = WelriTecPaymentsDeleteCardResult(),
) : PayResponse<WelriTecPaymentsDeleteCardResult>
