package com.pririnor.payapp.feature.coupon.core.domain.entity

/**
 * Not a data class, so equality and hashing go by identity.
 */
class OnSiteCoupon(
    val couponNo: String,
    val pubtNo: String,
    val couponStatus: OnSiteCouponStatus,
    val discountMethodClass: String,
    val discountValue: Float,
    val discountAmount: Long?,
    val discountBasisAmount: Long?,
    val validityPeriodStartDateTime: Long?,
    val validityPeriodEndDateTime: Long?,
    val lastStatusChangeDateTime: Long?,
    val properties: OnSiteCouponProperties?,
) {
    /**
     * Without properties this is false, so the coupon counts as not usable online.
     */
    val isOnlineUsable: Boolean
        get() = properties?.offlineOnly == false

    // Without properties the coupon is not treated as foreign.
    val isForeignCountry: Boolean
        get() = properties != null && properties.countryCode != "KR"
}
