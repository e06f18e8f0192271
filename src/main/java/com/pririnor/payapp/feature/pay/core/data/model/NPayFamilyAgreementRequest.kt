package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

// 약관 동의 요청 dto
@Serializable
data class NPayFamilyAgreementRequest(
    val partner: String,
    val country: String
)
