package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

/**
 * 최근 결제 내역 조회 응답 모델이에요.
 * @property code 응답 코드예요.
 * @property message 오류 메시지예요.
 * @property result 실제 데이터예요.
 */
@Serializable
public data class NPayRecentPaymentHistoryResponse(
    override val code: String,
    override val message: String,
    val result: NPayRecentPaymentHistoryResult = NPayRecentPaymentHistoryResult(),
) : ApiResponse
