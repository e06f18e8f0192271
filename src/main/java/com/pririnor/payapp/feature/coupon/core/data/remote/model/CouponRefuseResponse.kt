package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable
import api.ApiResponse

// 서버 응답 모델
@Serializable
data class CouponRefuseResponse(
    override val code: String,
    override val message: String,
    val result: Boolean?,
) : ApiResponse
