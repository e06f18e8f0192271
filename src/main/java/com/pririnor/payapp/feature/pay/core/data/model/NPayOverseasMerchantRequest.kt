/*
 * Serializable request body for overseas merchant lookup by partner and category; countryCode is
 * written under the JSON key "country".
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NPayOverseasMerchantRequest(
    val partner: String,

    @SerialName("country")
    val countryCode: String,

    val categoryId: String
)
