package com.pririnor.payapp.feature.coupon.ui.newhome

/**
 * An on-site coupon's discount kind, as its properties' discount type names it.
 */
enum class CouponDiscountMethodClass(val method: String) {
    RATIO("RATIO"),
    AMOUNT("AMOUNT"),
}
