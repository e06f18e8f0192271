package com.pririnor.payapp.feature.coupon.core.domain.entity

/**
 * Use state of an e-coupon; key is the value the server sends and the database stores.
 */
enum class CouponStatus(val key: String) {
    NOT_USED("NOT_USED"),
    USED("USED"),
    CANCELLED("CANCELLED");

    companion object {
        fun fromValue(value: String): CouponStatus = values().first { it.key == value }
    }
}
