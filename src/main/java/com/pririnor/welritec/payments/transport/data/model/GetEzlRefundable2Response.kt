/*
 * Wraps request and response codes with a refundable result, implementing ResponseParser for that
 * result type.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import payment.request.ResponseParser

/**
 * A missing result key falls back to a default result, while both codes must be present.
 */
@Serializable
data class GetEzlRefundable2Response (
    @SerialName("requestCode")
    override val requestCode: Int,
    @SerialName("responseCode")
    override val responseCode: Int,

    @SerialName("result")
    override val result: GetEzlRefundable2Result = GetEzlRefundable2Result(),
): ResponseParser<GetEzlRefundable2Result>
