/*
 * Turns each gift card action state into a redraw of the detail code holder, and marks the card as
 * accepting once an accept action has succeeded.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import com.pririnor.payapp.feature.coupon.core.ui.GiftCardAction
import com.pririnor.payapp.feature.coupon.core.ui.GiftCardActionState
import com.pririnor.payapp.feature.coupon.core.ui.model.CouponCardUiState
import coupon.ui.model.GiftCardUiModel
import kotlinx.coroutines.flow.FlowCollector

class GiftCardActionCollector(
    private val giftCard: GiftCardUiModel,
    private val holder: CouponDetailCodeViewHolder
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = value as GiftCardActionState
        val isSucceeded = state is GiftCardActionState.ActionSucceeded
        // Only a succeeded accept switches the card state; a failed accept or a succeeded other
        // action redraws the unchanged giftCard.
        val model = if (isSucceeded && state.action() == GiftCardAction.ACTION_ACCEPT) {
            giftCard.withCardUiState(CouponCardUiState.GIFT_ACCEPTING)
        } else giftCard
        holder.updateCoupon(model)
    }
}
