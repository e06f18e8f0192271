/*
 * Holds one place-bound coupon as decoded by kotlinx.serialization, with date-times kept as raw
 * strings and no parsing or validation done here.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

/**
 * No property declares a default, so with default Json settings every key must appear in the
 * payload; the nullable ones accept an explicit null, while a missing key or a null non-null field
 * fails decoding.
 */
@Serializable
data class PlaceCouponDto(
    val couponSeq: Long,
    val couponType: String,
    val couponUseType: String,
    val discountValue: Long?,
    val giftOptions: List<String>?,
    val productImageUrl: String?,
    val hasExpirationDateTime: Boolean,
    val placeSeq: Long,
    val placeId: String?,
    val userCouponSeq: Long,
    val userCouponCode: String,
    val userCouponStatus: String,
    val userCouponUsable: Boolean,
    val businessName: String,
    val businessPlaceUrl: String,
    val businessPlaceMapUrl: String,
    val businessLatitude: Double,
    val businessLongitude: Double,
    val couponDownloadedDateTime: String,
    val couponStartDateTime: String,
    val couponEndDateTime: String,
    val couponDeletedDateTime: String?,
    val displayBenefit: String,
    val displayAbbrUseCondition: String,
    val displayUseConditions: List<String>,
    val detailLandingUrl: String,
    val usableLandingUrl: String?
)
