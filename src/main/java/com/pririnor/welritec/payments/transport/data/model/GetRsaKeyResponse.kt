/*
 * Serializable reply envelope that pairs request and response codes with a GetRsaKeyResult through
 * the ResponseParser interface.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable
import payment.request.ResponseParser

@Serializable
data class GetRsaKeyResponse(
    override val requestCode: Int,
    override val responseCode: Int,
    override val result: GetRsaKeyResult
) : ResponseParser<GetRsaKeyResult>
