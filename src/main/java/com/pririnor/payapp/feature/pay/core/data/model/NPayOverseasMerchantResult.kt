/*
 * Serializable result payload; keys absent from the JSON fall back to empty strings and an empty
 * merchant list.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayOverseasMerchantResult(
    val failCode: String = "",
    val message: String = "",
    val data: List<NPayOverseasMerchantModel> = emptyList(),
)
