package com.pririnor.payapp.common.app.tab.coupon

/**
 * The two lists of the coupon screen: coupons used at a shop, and e-coupons (gift cards).
 */
enum class CouponTabType {
    ONSITE_COUPON,
    E_COUPON,
}
