/*
 * Suspends the caller while it collects navViewModel navigation states, handing each one to a
 * UiNavStateCollector bound to this fragment.
 */
package com.pririnor.payapp.feature.coupon.ui

suspend inline fun CouponFragment.observeUiNavState() {
    navViewModel.navState.flow.collect( UiNavStateCollector(this) )
}
