package com.pririnor.payapp.feature.coupon.core.domain.entity

/**
 * Receiving state of a gifted coupon; key is the value the server sends and the database stores.
 */
enum class CouponReceivingStatus(val key: String) {
    WAIT_FOR_RECEIVING("WAIT_FOR_RECEIVING"),
    WAIT_FOR_APPROVAL("WAIT_FOR_APPROVAL"),
    RECEIVED("RECEIVED");

    companion object {
        fun fromValue(value: String): CouponReceivingStatus = values().first { it.key == value }
    }
}
