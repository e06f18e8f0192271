package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * 다음 단계 포인트 정보.
 */
@Serializable
data class NPayNextDrawablePointInfo(
    val type: NPayNextDrawablePointType = NPayNextDrawablePointType.WEB_VIEW,
    val endUrl: String = "",
)
