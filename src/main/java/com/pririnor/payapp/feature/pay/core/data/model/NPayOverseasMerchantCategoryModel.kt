package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * 해외 가맹점 카테고리.
 */
@Serializable
data class NPayOverseasMerchantCategoryModel(
    val categoryId: String = "",
    val categoryName: String = "",
)
