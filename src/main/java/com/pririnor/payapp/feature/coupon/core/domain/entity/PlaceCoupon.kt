/*
 * Holds one coupon a user downloaded for a business place. It brings together the coupon's terms,
 * the user's own copy and its status, the place's location and links, and ready-made display
 * texts.
 */
package com.pririnor.payapp.feature.coupon.core.domain.entity

data class PlaceCoupon(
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
    val couponDownloadedDateTime: Long,
    val couponStartDateTime: Long,
    val couponEndDateTime: Long,
    val couponDeletedDateTime: Long?,
    val displayBenefit: String,
    val displayAbbrUseCondition: String,
    val displayUseConditions: List<String>,
    val detailLandingUrl: String,
    val usableLandingUrl: String?,
)
