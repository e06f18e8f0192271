/*
 * Serializable data for one nearby coupon merchant, read and written through
 * kotlinx.serialization.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Missing imageUrl, numberOfCoupons or badge fall back to defaults; isFarAway can be changed after
 * decoding.
 */
@Serializable
data class NearbyCouponMerchantDto(
    val id: String,
    val name: String,
    val imageUrl: String = "",
    val distance: Double,
    val landingURL: String,
    val numberOfCoupons: Int = 0,
    var isFarAway: Boolean,
    val badge: NearbyCouponBadgeDto? = null
)
