package com.pririnor.payapp.feature.coupon.ui.detail

import com.pririnor.payapp.feature.coupon.ui.CouponNavState
import kotlinx.coroutines.flow.first

/**
 * Waits for the first reset navigation state, then hides the tooltip; if navStates completes
 * without one, first throws NoSuchElementException.
 */
suspend fun CouponDetailCodeViewHolder.showValidityPeriodExtensionTooltipIfNeed() {
    couponNavViewModel.navStates.first { it is CouponNavState.CouponNavStateReset }
    tooltipController.hide()
}
