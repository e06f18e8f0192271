package com.pririnor.payapp.feature.coupon.ui.newhome

import androidx.annotation.DrawableRes
import designsystem.R

/**
 * The bundled thumbnail of an on-site coupon that has no image, by discount kind and region.
 */
enum class CouponThumbnailDefaultImageType(@DrawableRes val image: Int) {
    RATIO(R.drawable.coupon_default_thumbnail_ratio),
    AMOUNT_OVERSEAS(R.drawable.coupon_default_thumbnail_amount_overseas),
    AMOUNT_DOMESTIC(R.drawable.coupon_default_thumbnail_amount_domestic),
    DELEGATION(R.drawable.coupon_default_thumbnail_delegation),
}
