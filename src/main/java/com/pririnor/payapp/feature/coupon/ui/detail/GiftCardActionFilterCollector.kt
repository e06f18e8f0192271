package com.pririnor.payapp.feature.coupon.ui.detail

import com.pririnor.payapp.feature.coupon.core.ui.GiftCardActionState
import coupon.ui.model.GiftCardUiModel
import kotlinx.coroutines.flow.FlowCollector

class GiftCardActionFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val giftCard: GiftCardUiModel
) : FlowCollector<T> {
    // Passes on only the states that belong to this gift card.
    override suspend fun emit(value: T) {
        // Values must be non-null GiftCardActionStates, or the cast throws and ends collection;
        // states with another status are dropped.
        if ((value as GiftCardActionState).status() == giftCard.giftCard.type) {
            downstream.emit(value)
        }
    }
}
