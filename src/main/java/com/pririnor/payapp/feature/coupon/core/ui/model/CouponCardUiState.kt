package com.pririnor.payapp.feature.coupon.core.ui.model

/**
 * What a coupon card shows beyond its data: nothing extra, the gift message, or a gift being accepted.
 */
enum class CouponCardUiState {
    NONE,
    GIFT_MESSAGE_SHOWN,
    GIFT_ACCEPTING,
}
