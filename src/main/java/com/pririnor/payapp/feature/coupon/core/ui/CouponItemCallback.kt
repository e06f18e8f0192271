/*
 * Treats coupons with equal keys as the same item and redraws them only when full equality fails,
 * so edits update rather than replace a row.
 */
package com.pririnor.payapp.feature.coupon.core.ui

import androidx.recyclerview.widget.DiffUtil
import coupon.ui.model.CouponUiModel

internal object CouponItemCallback : DiffUtil.ItemCallback<CouponUiModel>() {
    override fun areItemsTheSame(oldItem: CouponUiModel, newItem: CouponUiModel): Boolean {
        return oldItem.key == newItem.key
    }

    override fun areContentsTheSame(oldItem: CouponUiModel, newItem: CouponUiModel): Boolean {
        return oldItem == newItem
    }
}
