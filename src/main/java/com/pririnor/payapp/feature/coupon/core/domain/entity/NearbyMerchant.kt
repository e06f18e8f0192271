/*
 * Holds one merchant's name, distance, review count and image and web links.
 */
package com.pririnor.payapp.feature.coupon.core.domain.entity

data class NearbyMerchant(
    val name: String,
    val distance: Float,
    val reviewCount: Int,
    val merchantImageUrl: String,
    val merchantWebUrl: String,
)
