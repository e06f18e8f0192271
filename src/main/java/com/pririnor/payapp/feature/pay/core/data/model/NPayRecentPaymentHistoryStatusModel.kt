package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 최근 결제 내역의 진행 상태 정보 모델이에요.
 * name을 statusCode로,
 * text를 statusDescriptionText로 재정의해요.
 */
@Serializable
public data class NPayRecentPaymentHistoryStatusModel(
    @SerialName("name") val statusCode: String,
    @SerialName("text") val statusDescriptionText: String,
    val color: String,
)
