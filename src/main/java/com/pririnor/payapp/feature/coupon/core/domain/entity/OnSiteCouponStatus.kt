package com.pririnor.payapp.feature.coupon.core.domain.entity

/**
 * State of an on-site (store) coupon; code is the value the server sends and the database stores.
 */
enum class OnSiteCouponStatus(val code: String) {
    ISSUE("ISSUE"),
    POSSESSION("POSSESSION"),
    USE("USE"),
    CANCEL("CANCEL"),
    RECALL("RECALL"),
    DESTRUCTION("DESTRUCTION");

    companion object {
        fun fromCode(code: String): OnSiteCouponStatus? = values().firstOrNull { it.code == code }
    }
}
