package com.pririnor.payapp.feature.coupon.ui.newhome.navigator

/**
 * The coupon home's screens in its Compose nav host; each tag is the route of one destination.
 */
enum class CouponRoute(val tag: String) {
    PROGRESS("CouponProgress"),
    EMPTY("CouponEmpty"),
    DATA("CouponData"),
    ERROR("CouponError"),
}
