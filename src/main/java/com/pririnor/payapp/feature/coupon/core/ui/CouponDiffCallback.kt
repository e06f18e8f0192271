/*
 * Adapts two fixed snapshot lists of coupon UI models to DiffUtil's position-based callback,
 * handing identity and content checks to the shared item callback so both diffing paths agree.
 */
package com.pririnor.payapp.feature.coupon.core.ui

import androidx.recyclerview.widget.DiffUtil
import coupon.ui.model.CouponUiModel

class CouponDiffCallback(
    private val oldItems: List<CouponUiModel>,
    private val newItems: List<CouponUiModel>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // DiffUtil only passes positions below the sizes reported above, so these lookups stay in
        // range.
        return CouponItemCallback.areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return CouponItemCallback.areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
    }
}
