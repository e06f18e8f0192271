/*
 * Stores one coupon card's UI state under its key, then refreshes the view model's card state.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome

import com.pririnor.payapp.feature.coupon.core.ui.model.CouponCardUiState
import coupon.ui.model.CouponUiKey

internal fun CouponNewHomeViewModel.updateCardUiState(
    cardUiState: CouponCardUiState,
    couponUiKey: CouponUiKey,
) {
    // NONE drops the key instead of storing it, so the map keeps only states other than NONE.
    if (cardUiState == CouponCardUiState.NONE) {
        cardUiStates.remove(couponUiKey)
    } else {
        cardUiStates[couponUiKey] = cardUiState
    }
    refreshCardUiState()
}
