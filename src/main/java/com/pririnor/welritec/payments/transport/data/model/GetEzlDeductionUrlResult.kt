/*
 * Holds the deduction URL carried in GetEzlDeductionUrlResponse, and decoding requires the url
 * key.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable

@Serializable
data class GetEzlDeductionUrlResult(
    val url: String
)
