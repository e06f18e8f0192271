package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import response.ResponseParser

/**
 * Decoding fails if requestCode or responseCode is absent; a missing result falls back to an empty
 * GetEzlRefundable2Result.
 */
@Serializable
data class GetEzlRefundable2Response (
    @SerialName("requestCode")
    val requestCode: Int,
    @SerialName("responseCode")
    val responseCode: Int,

    @SerialName("result")
    override val result: GetEzlRefundable2Result = GetEzlRefundable2Result(),
): ResponseParser<GetEzlRefundable2Result> {
    override fun responseCode(): Int {
        return responseCode
    }

    override fun requestCode(): Int {
        return requestCode
    }
}
