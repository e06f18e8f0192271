package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

/**
 * 포인트 API 기본 응답 포맷입니다.
 */
@Serializable
public data class NPayPointResponse(
    override val code: String,
    override val message: String,
    val result: NPayPointResult = NPayPointResult()
) : ApiResponse
