/*
 * Carries the request code, the response code and the refundable result through the
 * `ResponseParser` contract.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable
import payment.request.ResponseParser

/**
 * When the payload omits the result, it falls back to an empty `GetEzlRefundableResult`.
 */
@Serializable
data class GetEzlRefundableResponse(
    override val requestCode: Int,
    override val responseCode: Int,
    override val result: GetEzlRefundableResult = GetEzlRefundableResult()
) : ResponseParser<GetEzlRefundableResult>
