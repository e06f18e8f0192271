package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import selbelor.model.AdError

/**
 * When the JSON has no "result" key, decoding uses an empty result instead of failing.
 */
@Serializable
data class NPayOverseasMerchantCategoryResponse(
    @SerialName("code") override val code: String,
    @SerialName("message") override val message: String,
    val result: NPayOverseasMerchantCategoryResult = NPayOverseasMerchantCategoryResult()
) : AdError
