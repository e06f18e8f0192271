package com.pririnor.payapp.feature.coupon.core.domain.entity

/**
 * A place coupon's user status (PlaceCoupon.userCouponStatus). Only an issued coupon is valid;
 * a code the app does not know reads as UNKNOWN.
 */
enum class PlaceCouponStatus(val code: String) {
    ISSUED("ISSUED"),
    USED("USED"),
    EXPIRED("EXPIRED"),
    UNKNOWN("");

    fun isValid(): Boolean = this == ISSUED

    companion object {
        fun fromCode(code: String): PlaceCouponStatus = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
