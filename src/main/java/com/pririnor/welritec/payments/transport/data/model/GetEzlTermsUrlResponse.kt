/*
 * Serializable response envelope that pairs the request and response codes with a terms-URL
 * result, typed through ResponseParser.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable
import payment.request.ResponseParser

/**
 * No property has a default, so decoding fails unless all three fields are present.
 */
@Serializable
data class GetEzlTermsUrlResponse(
    override val requestCode: Int,
    override val responseCode: Int,
    override val result: GetEzlTermsUrlResult,
): ResponseParser<GetEzlTermsUrlResult>
