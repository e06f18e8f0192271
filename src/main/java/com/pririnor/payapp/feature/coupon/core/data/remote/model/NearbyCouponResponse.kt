/*
 * Serializable response envelope that implements ApiResponse and wraps a nested result payload.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable
import api.ApiResponse

@Serializable
data class NearbyCouponResponse(
    override val code: String,
    override val message: String,
    override val tid: String = "",
    val result: NearbyCouponResult = NearbyCouponResult()
) : ApiResponse
