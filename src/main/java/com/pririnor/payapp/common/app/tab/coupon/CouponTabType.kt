package com.pririnor.payapp.common.app.tab.coupon

import com.pririnor.payapp.R

/**
 * The two lists of the coupon screen: coupons used at a shop, and e-coupons (gift cards).
 */
enum class CouponTabType {
    ONSITE_COUPON,
    E_COUPON,
    ;

    /** The tab's label. */
    val value: Int
        get() = when (this) {
            ONSITE_COUPON -> R.string.coupon_tab_onsite_coupon
            E_COUPON -> R.string.coupon_tab_e_coupon
        }
}
