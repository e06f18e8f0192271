package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * 이번 달 이벤트 목록 결과
 */
@Serializable
data class NPayEventOfThisMonthResult(
    val code: String = "",
    val data: List<NPayEventOfThisMonthModel> = emptyList(),
)
