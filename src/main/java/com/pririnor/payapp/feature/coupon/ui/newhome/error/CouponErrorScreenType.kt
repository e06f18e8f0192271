package com.pririnor.payapp.feature.coupon.ui.newhome.error

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Where a coupon error shows: inside a card, or over the whole list; it sets the animation's height.
 */
enum class CouponErrorScreenType(val errorImgHeight: Dp) {
    CARD(100.dp),
    FULL(160.dp),
}
