package com.pririnor.payapp.feature.coupon.core.ui

/** What a gift-card action result is about. */
enum class GiftCardAction {
    ACTION_ACCEPT,
    ACTION_REFUSE,
}
