package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * result 바디요.
 * @property success 성공 여부예요.
 * @property items 최근 결제 내역 데이터 리스트예요.
 */
@Serializable
data class NPayRecentPaymentHistoryResult(
    val success: Boolean = false,
    val items: List<NPayRecentPaymentHistoryModel> = listOf()
)
