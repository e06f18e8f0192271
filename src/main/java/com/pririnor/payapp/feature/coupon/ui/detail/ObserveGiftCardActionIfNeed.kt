package com.pririnor.payapp.feature.coupon.ui.detail

import coupon.ui.model.GiftCardUiModel

/**
 * Collects gift card actions, keeps this card's states and redraws the holder through
 * GiftCardActionCollector.
 */
suspend fun CouponDetailCodeViewHolder.observeGiftCardActionIfNeed(giftCard: GiftCardUiModel) {
    giftCardViewModel.actions.collect(
        GiftCardActionFilterCollector(GiftCardActionCollector(giftCard, this), giftCard)
    )
}
