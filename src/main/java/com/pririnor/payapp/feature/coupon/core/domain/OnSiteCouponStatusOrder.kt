package com.pririnor.payapp.feature.coupon.core.domain

/** The groups on-site coupons are listed in; a lower order comes first. */
enum class OnSiteCouponStatusOrder(val order: Int) {
    NOT_USED(0),
    USED(1),
    EXPIRED(2),
    ETC(3),
}
