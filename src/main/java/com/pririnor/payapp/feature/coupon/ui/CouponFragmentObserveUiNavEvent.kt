/*
 * Suspends the caller while it collects navViewModel navigation events, handing each one to a
 * UiNavEventCollector bound to this fragment.
 */
package com.pririnor.payapp.feature.coupon.ui

suspend inline fun CouponFragment.observeUiNavEvent() {
    navViewModel.navEvent.flow.collect( UiNavEventCollector(this))
}
