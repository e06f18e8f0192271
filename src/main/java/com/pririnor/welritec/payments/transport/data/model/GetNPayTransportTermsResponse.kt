/*
 * Implements PayResponse for a terms result; each overridden property has a default, so decoding
 * tolerates responses that omit code, message or result.
 */
package com.pririnor.welritec.payments.transport.data.model

import com.pririnor.welritec.payments.core.data.model.PayResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetNPayTransportTermsResponse(
    override val code: String = "",
    override val message: String = "",
    override val result: GetNPayTransportTermsResult = GetNPayTransportTermsResult()
) : PayResponse<GetNPayTransportTermsResult>
