package com.pririnor.payapp.feature.coupon.core.domain.entity

/**
 * Adult authentication a coupon asks for; key is the value the server sends and the database stores.
 */
enum class CouponAdultAuthStatus(val key: String) {
    NORMAL("NORMAL"),
    ADULT("ADULT");

    companion object {
        fun fromValue(value: String): CouponAdultAuthStatus = values().first { it.key == value }
    }
}
