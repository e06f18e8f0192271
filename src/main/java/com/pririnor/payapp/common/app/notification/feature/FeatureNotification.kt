package com.pririnor.payapp.common.app.notification.feature

import com.pririnor.payapp.common.app.tab.coupon.CouponTabType

/**
 * A notification a feature raises for its tab, as [FeatureNotificationCenter] publishes it.
 */
sealed class FeatureNotification(val type: Type) {
    enum class Type {
        TYPE_COUPON,
    }

    /** Unread coupons of one coupon list. */
    data class Coupon(val count: Int, val couponTabType: CouponTabType) : FeatureNotification(Type.TYPE_COUPON)
}
