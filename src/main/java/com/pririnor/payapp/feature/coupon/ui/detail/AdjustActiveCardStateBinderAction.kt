package com.pririnor.payapp.feature.coupon.ui.detail

import com.pririnor.payapp.feature.coupon.core.ui.model.CouponCardUiState
import coupon.ui.model.CouponUiModel

/**
 * Callback used by `adjustActiveCardStateBinder`: moves the card of the captured coupon
 * into the gift-accepting state.
 */
internal class AdjustActiveCardStateBinderAction(
    private val holder: CouponDetailCodeViewHolder,
    private val coupon: CouponUiModel,
) : () -> Unit {
    override fun invoke() {
        // Always passes the same fixed state, so repeated invocations request GIFT_ACCEPTING again
        // instead of toggling it.
        holder.couponViewModel.updateCardState(coupon.key, CouponCardUiState.GIFT_ACCEPTING)
    }
}
