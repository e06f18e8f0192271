/*
 * Serializable record of a tab, country code and partner, where the empty defaults let decoding
 * succeed when fields are absent.
 */
package com.pririnor.payapp.common.app.coupon

import kotlinx.serialization.Serializable

@Serializable
data class LastCouponBenefitsTabAndCountry(
    val tab: String = "",
    val countryCode: String = "",
    val partner: String = "",
)
