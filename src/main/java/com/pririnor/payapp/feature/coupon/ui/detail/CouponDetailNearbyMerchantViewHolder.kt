/*
 * Holds a nearby-merchant row and lazily builds equal corner radii from 8 dp scaled by screen
 * density, for example 24 px at density 3, before DensityUtils.normalize is applied.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import androidx.recyclerview.widget.RecyclerView
import databinding.CouponDetailNearbyMerchantBinding
import image.CornerRadii
import util.DensityUtils

class CouponDetailNearbyMerchantViewHolder(
    private val binding: CouponDetailNearbyMerchantBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Computed on first access and reused after that.
     */
    private val roundedCornerTransformation by lazy {
        val context = binding.root.context
        val normalizeCornerRadius = DensityUtils.normalize(8f * context.resources.displayMetrics.density)
        CornerRadii(normalizeCornerRadius, normalizeCornerRadius, normalizeCornerRadius, normalizeCornerRadius)
    }
}
