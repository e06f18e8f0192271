/*
 * Deserialized API response holding the code, message and tid that ApiResponse requires, plus a
 * nullable list of on-site coupon DTOs.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable
import api.ApiResponse

/**
 * The kotlinx.serialization plugin generates this class's serializer, so the Kotlin property names
 * are the JSON keys.
 */
@Serializable
class OnSiteCouponListResponse(
    override val code: String,
    override val message: String,
    override val tid: String,
    val result: List<OnSiteCouponDto>?,
) : ApiResponse
