/*
 * Serializable response holding request and response codes with a GetEzlAmountLimitResult,
 * implementing ResponseParser by overriding its three properties.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable
import payment.request.ResponseParser

@Serializable
data class GetEzlAmountLimitResponse(
    override val requestCode: Int,
    override val responseCode: Int,
    override val result: GetEzlAmountLimitResult
) : ResponseParser<GetEzlAmountLimitResult>
