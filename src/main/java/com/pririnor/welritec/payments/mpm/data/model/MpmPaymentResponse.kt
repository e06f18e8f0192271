/*
 * Serializable response implementing PayResponse, where code and message must be present, and
 * result falls back to a default-constructed MpmPaymentResult when missing from the decoded data.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

@Serializable
data class MpmPaymentResponse(
    override val code: String,
    override val message: String,
    override val result: MpmPaymentResult = MpmPaymentResult(),
) : PayResponse<MpmPaymentResult>
