/*
 * Serializable request body carrying a partner and a country code, sent under the JSON keys
 * "partner" and "country".
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NPayOverseasMerchantCategoryRequest(
    @SerialName("partner") val partner: String,
    @SerialName("country") val countryCode: String
)
