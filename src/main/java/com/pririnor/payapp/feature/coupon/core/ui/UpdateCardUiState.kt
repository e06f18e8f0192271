/*
 * Sets or clears one coupon's card UI state in a keyed map, then republishes view model state.
 */
package com.pririnor.payapp.feature.coupon.core.ui

import com.pririnor.payapp.feature.coupon.core.ui.model.CouponCardUiState
import coupon.ui.model.CouponUiKey as CouponKey

internal fun CouponViewModel.updateCardUiState(cardUiState: CouponCardUiState, couponUiKey: CouponKey?) {
    // NONE removes the entry instead of storing it.
    if (cardUiState == CouponCardUiState.NONE) {
        _cardUiStates.remove(couponUiKey)
    } else {
        _cardUiStates[couponUiKey] = cardUiState
    }
    // Runs after either branch.
    publishState()
}
