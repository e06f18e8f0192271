/*
 * Pairs each coupon screen with a fragment tag and a factory that builds a new fragment each time
 * it is invoked.
 */
package com.pririnor.payapp.feature.coupon.ui

import androidx.fragment.app.Fragment

enum class CouponRoute(
    val tag: String,
    val fragmentFactory: () -> Fragment,
) {
    PROGRESS("CouponProgress", { CouponProgressFragment() }),
    EMPTY("CouponEmpty", { CouponEmptyFragment() }),
    DATA("CouponData", { CouponFragment() }),
    ERROR("CouponError", { CouponErrorFragment() })
}
