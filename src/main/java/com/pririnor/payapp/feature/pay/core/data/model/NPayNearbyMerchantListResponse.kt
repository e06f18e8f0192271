/*
 * Models the nearby-merchant list reply: code and message fulfil ApiResponse, and a missing result
 * key decodes to a default-constructed NPayNearbyMerchantResult.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NPayNearbyMerchantListResponse(
    @SerialName("code")
    override val code: String,
    @SerialName("message")
    override val message: String,
    @SerialName("result")
    val result: NPayNearbyMerchantResult = NPayNearbyMerchantResult()
) : ApiResponse
