package com.pririnor.payapp.feature.coupon.core.domain.entity

/**
 * Extra authentication the fraud check asks for before a coupon is accepted; code is the server's value.
 */
enum class CouponFdsAuthLevel(val code: String) {
    NONE("NONE"),
    PASSWORD("PASSWORD"),
    ARS("ARS"),
    BLOCKED("BLOCKED");

    companion object {
        fun fromCode(code: String): CouponFdsAuthLevel? = values().firstOrNull { it.code == code }
    }
}
