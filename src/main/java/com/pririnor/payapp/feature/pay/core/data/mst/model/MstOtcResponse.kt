/*
 * Defines a serializable API response whose code and message fulfil ApiResponse, while result
 * falls back to a default-constructed MstOtcResult when it is missing during decoding.
 */
package com.pririnor.payapp.feature.pay.core.data.mst.model

import api.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class MstOtcResponse(
    override val code: String,
    override val message: String,
    val result: MstOtcResult = MstOtcResult()
) : ApiResponse
