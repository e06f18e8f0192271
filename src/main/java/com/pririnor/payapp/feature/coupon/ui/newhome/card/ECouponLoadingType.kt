package com.pririnor.payapp.feature.coupon.ui.newhome.card

/**
 * What an e-coupon card is waiting for while ECouponLoadingContent is shown.
 */
enum class ECouponLoadingType {
    ARRIVING,
    REFUSING,
    ACCEPTING,
}
