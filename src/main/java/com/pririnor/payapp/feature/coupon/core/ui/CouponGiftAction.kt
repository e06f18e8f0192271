package com.pririnor.payapp.feature.coupon.core.ui

/** What a gifted-coupon action result is about. */
enum class CouponGiftAction {
    ACTION_ACCEPT,
    ACTION_REFUSE,
}
