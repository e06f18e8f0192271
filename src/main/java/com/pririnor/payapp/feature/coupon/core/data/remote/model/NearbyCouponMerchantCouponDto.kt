/*
 * Deserialized coupon entry: id, descriptive text, image, landing URL and an optional badge.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to empty strings, and badge stays null when omitted.
 */
@Serializable
data class NearbyCouponMerchantCouponDto(
    @SerialName("id")
    val id: String = "",
    val representativeInfo: String = "",
    val benefit: String = "",
    val image: String = "",
    @SerialName("landingURL")
    val landingURL: String = "",
    val badge: NearbyCouponBadgeDto? = null
)
