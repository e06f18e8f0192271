/*
 * Serializable response that supplies ApiResponse's code and message and adds a non-null
 * CouponCheckFdsResult as its result.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable
import api.ApiResponse

@Serializable
data class CouponCheckFdsResponse(
    override val code: String,
    override val message: String,
    val result: CouponCheckFdsResult,
) : ApiResponse
