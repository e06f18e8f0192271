/*
 * Wraps a nearby-merchant reply: code and message fulfil ApiResponse, while result carries the
 * payload.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable
import api.ApiResponse

@Serializable
data class NearbyMerchantResponse (
    override val code: String,
    override val message: String,
    val result: NearbyMerchantResult
) : ApiResponse
