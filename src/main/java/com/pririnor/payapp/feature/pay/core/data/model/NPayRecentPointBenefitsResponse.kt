package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

// ApiResponse는 응답 공통 구조(code/message) wrapper
@Serializable
data class NPayRecentPointBenefitsResponse(
    override val code: String,
    override val message: String,
    val result: NPayRecentPointBenefitsResult = NPayRecentPointBenefitsResult(),
) : ApiResponse
