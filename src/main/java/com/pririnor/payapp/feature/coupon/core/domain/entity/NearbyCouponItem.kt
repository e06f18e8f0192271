/*
 * Models nearby coupon list entries, closed to three kinds: a Group whose fields all have defaults
 * and whose badge may be null, or one of two data objects with no fields.
 */
package com.pririnor.payapp.feature.coupon.core.domain.entity

sealed class NearbyCouponItem {
    data class Group(
        val name: String = "",
        val numberOfCoupons: Int = 0,
        val imageUrl: String = "",
        val landingUrl: String = "",
        val badge: NearbyCouponBadge? = null
    ) : NearbyCouponItem()

    data object ViewMore : NearbyCouponItem()
    data object ViewMerchants : NearbyCouponItem()
}
