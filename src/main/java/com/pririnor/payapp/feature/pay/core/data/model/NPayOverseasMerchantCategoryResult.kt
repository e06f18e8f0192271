package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * 가맹점 검색 > 가맹점 리스트
 */
@Serializable
data class NPayOverseasMerchantCategoryResult(
    val failCode: String = "",
    val message: String = "",
    val data: List<NPayOverseasMerchantCategoryModel> = listOf(),
)
