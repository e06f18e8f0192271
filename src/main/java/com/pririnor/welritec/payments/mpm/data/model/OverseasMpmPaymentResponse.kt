/*
 * Decodes a response's code, message and result into the shared PayResponse shape.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class OverseasMpmPaymentResponse(
    @SerialName("code") override val code: String,
    @SerialName("message") override val message: String,
    @SerialName("result") override val result: OverseasMpmPaymentResult = OverseasMpmPaymentResult(),
) : PayResponse<OverseasMpmPaymentResult>
