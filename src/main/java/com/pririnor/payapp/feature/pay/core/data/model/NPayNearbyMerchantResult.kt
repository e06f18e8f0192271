package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * 근처 가맹점 조회 결과.
 */
@Serializable
data class NPayNearbyMerchantResult(
    val merchantList: List<NPayNearbyMerchantModel> = emptyList(),
)
