/*
 * Response envelope that pairs request and response codes with a deduction URL result.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable
import payment.request.ResponseParser

/**
 * All three keys are required when decoding.
 */
@Serializable
data class GetEzlDeductionUrlResponse(
    override val requestCode: Int,
    override val responseCode: Int,
    override val result: GetEzlDeductionUrlResult
) : ResponseParser<GetEzlDeductionUrlResult>
