/*
 * Immutable value describing one overseas country: its continent link, currency details, flag
 * images, supporting partners, event and promotion data, selection state and whether FX inquiry is
 * supported.
 */
package app.payment.model

import com.pririnor.payapp.feature.pay.core.domain.entity.OverseasContinent

/**
 * Data-class equality compares every field, including the lists and the partnerLogoUrls map of
 * string keys to URL lists.
 */
data class OverseasSupportedCountry(
    val continent: OverseasContinent,
    val countryCode: String,
    val countryName: String,
    val countryAndCurrencyName: String,
    val currencyName: String,
    val currencyMinorUnit: Int,
    val flagImageUrl: String,
    val roundedFlagImageUrl: String,
    val continentGroupNo: Int,
    val supportingPartners: List<String>,
    val hasEvent: Boolean,
    val eventUrls: List<String>,
    val hasPromotionBanner: Boolean,
    val promotionBanners: List<OverseasPromotionBanner>,
    val partnerLogoUrls: Map<String, List<String>>,
    val selected: Boolean,
    val supportsFxInquiry: Boolean,
)
