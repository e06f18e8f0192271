package com.pririnor.payapp.common.analytics

import kotlinx.serialization.Serializable

/**
 * 이벤트 로그를 넘길 때 사용되는 전달 모델입니다.
 */
@Serializable
data class AnalyticsEvent(
    val provider: String,
    val eventName: String
)
