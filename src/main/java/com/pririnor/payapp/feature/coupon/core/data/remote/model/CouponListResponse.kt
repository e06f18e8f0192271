package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable
import api.ApiResponse

/**
 * 쿠폰 목록 조회 API 응답
 *
 * @property code API 응답 코드
 * @property message API 응답 메시지
 * @property tid 거래 고유번호
 * @property result 쿠폰 정보 목록 (API JSON 키: "result")
 */
@Serializable
data class CouponListResponse(
    override val code: String,
    override val message: String,
    override val tid: String = "",
    val result: List<CouponDto> = emptyList(),
) : ApiResponse
