/*
 * Collects the navigator's UI state flow into a NavStateCollector bound to this fragment,
 * suspending while collection runs.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import com.pririnor.payapp.feature.coupon.ui.CouponNavState

suspend fun CouponDetailFragment.observeNavState() {
    couponNavViewModel.navigator.uiStateFlow.collect(NavStateCollector<CouponNavState>(fragment = this))
}
