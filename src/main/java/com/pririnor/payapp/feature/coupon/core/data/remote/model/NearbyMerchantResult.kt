package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 주변 제휴처 목록 응답
 */
@Serializable
data class NearbyMerchantResult(
    @SerialName("address") val baseAddress: String = "",
    @SerialName("merchantList") val merchantList: List<NearbyMerchantDto> = emptyList(),
    @SerialName("resource") val usageAlert: BrandUsageAlertResult? = null,
)
