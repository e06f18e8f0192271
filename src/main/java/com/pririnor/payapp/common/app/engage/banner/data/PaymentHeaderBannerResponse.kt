package com.pririnor.payapp.common.app.engage.banner.data

import api.ApiResponse
import kotlinx.serialization.Serializable

/**
 * 결제 헤더 배너 응답
 */
@Serializable
data class PaymentHeaderBannerResponse(
    override val code: String,
    override val message: String,
    val result: PaymentHeaderBannerResult = PaymentHeaderBannerResult()
) : ApiResponse
