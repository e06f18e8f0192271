/*
 * Converts 8 dp to a pixel radius using the display density of the holder's view.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import dimension.DensityUtils

/**
 * 지도 이미지에 radius(8.dp)를 제공하는 람다 구현체
 */
internal class ShowOnMapImageRadiusProvider(
    private val holder: CouponDetailNearbyMerchantsViewHolder
) : () -> Float {

    override fun invoke(): Float {
        // Density 2.75 yields 22f before rounding.
        return DensityUtils.round(
            holder.binding.root.context.resources.displayMetrics.density
                .times(other = 8f)
        ).toFloat()
    }
}
