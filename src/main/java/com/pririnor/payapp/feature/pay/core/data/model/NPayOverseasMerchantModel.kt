package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * 가맹점 검색 > 가맹점 리스트
 */
@Serializable
data class NPayOverseasMerchantModel(
    val usageSeq: Int = -1,
    val usageName: String = "",
    val usageLogoUrl: String = "",
    val eventUrl: String = "",
    val eventBadgeYn: Boolean = false,
    val hashTagList: List<String> = listOf(),
)
