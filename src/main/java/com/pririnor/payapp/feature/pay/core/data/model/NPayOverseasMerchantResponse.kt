/*
 * Serializable response that meets ApiResponse through code and message, and must always carry a
 * result payload to decode.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class NPayOverseasMerchantResponse(
    override val code: String,
    override val message: String,
    val result: NPayOverseasMerchantResult
) : ApiResponse
