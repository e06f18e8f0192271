/*
 * Each server country goes through toCountry once, and map reuses that list twice: keyed by
 * country code, and filtered by continentGroupNo into each continent group. serviceOf turns a
 * partner code into a PayMethodService for both the per-country default and toPayMethod, so a code
 * with no service drops out of both. The displayed methods are filtered once and feed two lists.
 * Banner-skip countries come from BannerSkipCountry.getDefault, not from the result.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.BannerSkipCountry
import app.payment.model.DefaultPayInfo
import app.payment.model.NPayOverseasConfigurations
import app.payment.model.OverseasPromotionBanner
import app.payment.model.OverseasSupportedContinent
import app.payment.model.OverseasSupportedCountry
import app.payment.model.PayMethod
import com.pririnor.payapp.core.pay.data.model.NPayOverseasConfigurationsResult
import com.pririnor.payapp.core.pay.data.model.NPayOverseasCountry
import com.pririnor.payapp.core.pay.data.model.NPaySupportedPayMethods
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.domain.entity.OverseasContinent
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import country.Country

/**
 * Maps the overseas configurations (bundled or downloaded) to the domain configurations: countries
 * by code, one continent per continent group, each country's default pay service, and the pay
 * methods the server marks for display. A result without countries maps to isSuccess false.
 */
object NPayOverseasConfigurationsMapper : OneWayMapper<NPayOverseasConfigurationsResult, NPayOverseasConfigurations> {
    /**
     * The continent list follows from.continentGroups, so a country whose continentGroupNo matches
     * no groupNo is in the code map but in no continent. For example, a group with groupNo 2 and
     * continents [EU, AS] gets code EU and every country with continentGroupNo 2.
     */
    override fun map(from: NPayOverseasConfigurationsResult): NPayOverseasConfigurations {
        val countries = from.countries.map(::toCountry)
        // An MPM scheme entry needs only a non-empty completeMpmImgUrl, so a displayed method
        // whose payType has no service can appear there while toPayMethod drops it from
        // availablePayMethods.
        val displayedMethods = from.paymentMethods.filter { it.display }
        // isSuccess reads the raw list, so it holds even when no country has a known default
        // partner; in both maps a repeated country code keeps its last country.
        return NPayOverseasConfigurations(
            isSuccess = from.countries.isNotEmpty(),
            defaultPayInfo = DefaultPayInfo(
                from.countries.mapNotNull { country ->
                    serviceOf(country.defaultPartnerCode)?.let { country.countryCode to it }
                }.toMap()
            ),
            supportedAllCountriesMap = countries.associateBy { it.countryCode },
            supportedAllCountriesList = from.continentGroups.map { group ->
                OverseasSupportedContinent(
                    groupNo = group.groupNo,
                    continentName = group.displayName,
                    code = group.continents.firstOrNull()?.continentCode.orEmpty(),
                    countries = countries.filter { it.continentGroupNo == group.groupNo },
                    selected = false,
                )
            },
            bannerSkipCountry = BannerSkipCountry.getDefault(),
            availablePayMethods = displayedMethods.mapNotNull(::toPayMethod),
            availableMpmSchemePayMethods = displayedMethods.filter { it.completeMpmImgUrl.isNotEmpty() }.map { it.payType },
        )
    }

    /**
     * The first entry wins: UNIONPAY, UNIONPAY_CHINA and UNIONPAY_OTHERS share one code, so it
     * always resolves to UNIONPAY.
     */
    private fun serviceOf(partner: String): PayMethodService? =
        PayMethodService.entries.firstOrNull { it.partner == partner }

    /**
     * Each partner event yields one URL and one banner of its acquirers' logos; empty URLs and
     * logo-less banners are dropped, and the has-flags follow what is left. Events {A: url x, two
     * acquirers; B: empty url, none} give eventUrls [x] and one two-logo banner, while
     * partnerLogoUrls keeps both A and B.
     */
    private fun toCountry(from: NPayOverseasCountry): OverseasSupportedCountry {
        val events = from.partnerEventDetails.values
        val eventUrls = events.map { it.eventUrl }.filter { it.isNotEmpty() }
        val promotionBanners = events
            .map { event -> OverseasPromotionBanner(event.localAcquirers.map { it.acquirerLogoUrl }) }
            .filter { it.logoUrls.isNotEmpty() }
        return OverseasSupportedCountry(
            continent = when (from.continentCode) {
                "AS" -> OverseasContinent.ASIA
                "EU" -> OverseasContinent.EUROPE
                else -> OverseasContinent.OTHER
            },
            countryCode = from.countryCode,
            countryName = from.countryName,
            countryAndCurrencyName = from.displayName,
            currencyName = from.currency.currencyCode,
            currencyMinorUnit = from.currency.currencyMinorUnit,
            flagImageUrl = from.flagImageUrl,
            roundedFlagImageUrl = from.roundedFlagImageUrl,
            continentGroupNo = from.continentGroupNo,
            supportingPartners = from.supportingPartners,
            hasEvent = eventUrls.isNotEmpty(),
            eventUrls = eventUrls,
            hasPromotionBanner = promotionBanners.isNotEmpty(),
            promotionBanners = promotionBanners,
            partnerLogoUrls = from.partnerEventDetails.mapValues { (_, event) -> event.localAcquirers.map { it.acquirerLogoUrl } },
            // The calculator's country list keeps the selected countries: those whose rates can be asked.
            selected = from.supportsFxInquiry,
            supportsFxInquiry = from.supportsFxInquiry,
        )
    }

    /**
     * Null when payType names no service, which is how map drops such methods; the US guide image
     * goes to the English field, not the country map.
     */
    private fun toPayMethod(from: NPaySupportedPayMethods): PayMethod? {
        val service = serviceOf(from.payType) ?: return null
        return PayMethod(
            service = service,
            partner = from.payType,
            selected = false,
            logoUrl = from.logoUrl,
            qrLogoUrl = from.qrLogoUrl,
            qrLogoJpUrl = from.qrLogoJpUrl,
            badgeUrl = from.badge,
            badgeLinkUrl = from.badgeLinkUrl,
            overseasBottomGuideImgUrl = mapOf(
                Country.Domestic to from.usageGuideKoreaImageUrl,
                Country.from("JP") to from.usageGuideJapanImageUrl,
                Country.from("CN") to from.usageGuideChinaImageUrl,
            ),
            overseasBottomGuideEnglishImgUrl = from.usageGuideUsImageUrl,
            overseasCompleteImg = from.completeCpmImgUrl,
            description = from.descriptionText,
        )
    }
}
