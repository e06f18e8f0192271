package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

/**
 * 포인트 드로우 결과
 */
@Serializable
data class MpmPointDrawResultData(
    val amount: Long = 0L,
    val multiple: Int = 0,
    val buttonText: String = "",
    val buttonHighlightText: String = "",
    val maxDrawPointCount: Int = 0,
    val nextDrawablePointInfo: MpmNextDrawablePointInfoData = MpmNextDrawablePointInfoData(),
)
