/*
 * Serializable response envelope that pairs the request and response codes with a user-info
 * result, typed through ResponseParser.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable
import payment.request.ResponseParser

/**
 * No property has a default, so decoding requires all three fields.
 */
@Serializable
data class GetEzlUserInfoResponse(
    override val requestCode: Int,
    override val responseCode: Int,
    override val result: GetEzlUserInfoResult,
): ResponseParser<GetEzlUserInfoResult>
