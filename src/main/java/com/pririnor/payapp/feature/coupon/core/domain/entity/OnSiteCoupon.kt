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

    /** The partner whose payment the coupon is used with; none without properties. */
    val paymentProvider: String?
        get() = properties?.partnerCode

    val countryCode: String?
        get() = properties?.countryCode

    /** A coupon of another country is paid by QR code only (MST pays at domestic terminals). */
    val isQrOnly: Boolean
        get() = isForeignCountry
}
