package com.pririnor.payapp.feature.coupon.ui.newhome.card

import androidx.annotation.StringRes
import designsystem.R

/**
 * What a coupon thumbnail shows over its image: the used or expired overlay, nothing, or a badge
 * strip with [badge] as its text (0 for the types that show no badge).
 */
enum class CouponThumbnailType(@StringRes val badge: Int) {
    NONE(0),
    USED(0),
    EXPIRED(0),
    NEAR_BY_STORE(R.string.coupon_badge_near_by_store),
    SPECIAL(R.string.coupon_badge_special),
    OVERSEAS_COUPON(R.string.coupon_badge_overseas),
    ONLINE_DOUBLE_USE(R.string.coupon_badge_online_double_use),
}
