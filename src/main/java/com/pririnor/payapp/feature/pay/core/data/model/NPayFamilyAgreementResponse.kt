package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable
import selbelor.model.AdError

// 약관 동의 응답 dto
@Serializable
data class NPayFamilyAgreementResponse(
    override val code: String,
    override val message: String,
    val result: NPayFamilyAgreementResult
) : AdError
