/*
 * Describes one overseas country entry for kotlinx.serialization, linking continent and country
 * codes to a currency, supported partner lists, per-partner event details and flag images.
 */
package com.pririnor.payapp.core.pay.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NPayOverseasCountry(
    val continentCode: String = "",
    val continentName: String = "",
    val countryCode: String = "",
    val countryName: String = "",
    val currency: NPayOverseasCurrency = NPayOverseasCurrency(),
    val displayName: String = "",
    val continentGroupNo: Int = 0,
    val defaultPartnerCode: String = "",
    val supportingPartners: List<String> = emptyList(),
    val supportingDetailPartners: List<String> = emptyList(),
    @SerialName("supportingPartnersDetails")
    val partnerEventDetails: Map<String, PartnerEventDetails> = emptyMap(),
    val flagImageUrl: String = "",
    @SerialName("roundFlagImageUrl")
    val roundedFlagImageUrl: String = "",
    val supportsFxInquiry: Boolean = false,
)
