/*
 * Serializable response with request and response codes and a GetEzlCardInfoResult, exposed to
 * callers through ResponseParser's overridden properties.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable
import payment.request.ResponseParser

@Serializable
data class GetEzlCardInfoResponse(
    override val requestCode: Int,
    override val responseCode: Int,
    override val result: GetEzlCardInfoResult
) : ResponseParser<GetEzlCardInfoResult>
