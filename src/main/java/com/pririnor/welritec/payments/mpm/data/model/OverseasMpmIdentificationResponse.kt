/*
 * Serializable response implementing PayResponse with a code, a message and an identification
 * result; the result defaults to a freshly constructed empty instance, so a body without it still
 * decodes.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

@Serializable
data class OverseasMpmIdentificationResponse(
    override val code: String,
    override val message: String,
    override val result: OverseasMpmIdentificationResult = OverseasMpmIdentificationResult()
) : PayResponse<OverseasMpmIdentificationResult>
