package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// 서버 응답 래퍼. failCode/message 와 data 필드를 담는다.
@Serializable
data class CouponOrderInfoResult(
    val failCode: String? = null,
    val message: String? = null,
    @SerialName("data") val orderInfoData: CouponOrderInfoData? = null,
)
