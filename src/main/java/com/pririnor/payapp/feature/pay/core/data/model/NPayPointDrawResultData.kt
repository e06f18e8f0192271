package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * 포인트 드로우 실행 결과 데이터입니다.
 */
@Serializable
public data class NPayPointDrawResultData(
    val amount: Long = 0,
    val clientType: String = "",
    val multiple: Int = 0,
    val maxDrawPointCount: Int = 0,
    val buttonText: String = "",
    val buttonHighlightText: String = "",
    val nextDrawablePointInfo: NPayNextDrawablePointInfo? = null
)
