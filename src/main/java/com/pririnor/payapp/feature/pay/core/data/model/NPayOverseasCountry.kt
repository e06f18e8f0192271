/*
 * Describes one overseas country for serialization, including its continent, currency and
 * supported partner codes.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * Flag image and event fields default to empty strings, so decoding accepts input without those
 * keys.
 */
@Serializable
data class NPayOverseasCountry(
    val continentCode: String,
    val continentName: String,
    val countryCode: String,
    val countryName: String,
    val currency: NPayOverseasCurrency,
    val displayName: String,
    val continentGroupNo: Int,
    val defaultPartnerCode: String,
    val supportingPartners: List<String>,
    val supportingDetailPartners: List<String>,
    val flagImageUrl: String = "",
    val eventStartsAt: String = "",
    val eventEndsAt: String = "",
    val eventUrl: String = "",
)
