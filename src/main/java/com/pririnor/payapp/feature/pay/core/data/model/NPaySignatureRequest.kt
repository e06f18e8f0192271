package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// 서명 요청 DTO (request key는 cvmData)

@Serializable
data class NPaySignatureRequest(
    @SerialName("cvmData")
    val signature: String,
)
