/*
 * Wraps the holder's expanded-item rebinding as a plain (coupon, coupon list) function value.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import coupon.ui.model.CouponUiModel

/**
 * Reference to [CouponDetailCodeViewHolder.dispatchExpandedItemRebinding] used by
 * `adjustActiveCardStateBinder`.
 */
internal class AdjustActiveCardStateBinderRebind(
    private val holder: CouponDetailCodeViewHolder,
) : (CouponUiModel, List<CouponUiModel>) -> Unit {
    override fun invoke(p0: CouponUiModel, p1: List<CouponUiModel>) {
        // Forwards both arguments unchanged and in order; nothing is returned.
        holder.dispatchExpandedItemRebinding(p0, p1)
    }
}
