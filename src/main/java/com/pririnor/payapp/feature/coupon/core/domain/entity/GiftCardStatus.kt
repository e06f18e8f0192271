package com.pririnor.payapp.feature.coupon.core.domain.entity

/**
 * State of a received gift card; code is the value the server sends and the database stores.
 */
enum class GiftCardStatus(val code: String) {
    WAIT_FOR_APPROVAL("WAIT_FOR_APPROVAL"),
    ACCEPTED("ACCEPTED"),
    REFUSED("REFUSED"),
    EXPIRED("EXPIRED");

    companion object {
        fun fromValue(value: String): GiftCardStatus = values().first { it.code == value }
    }
}
