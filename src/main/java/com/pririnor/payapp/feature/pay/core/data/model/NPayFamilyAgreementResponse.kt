package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

// 약관 동의 응답 dto
@Serializable
data class NPayFamilyAgreementResponse(
    override val code: String,
    override val message: String,
    val result: NPayFamilyAgreementResult
) : ApiResponse
