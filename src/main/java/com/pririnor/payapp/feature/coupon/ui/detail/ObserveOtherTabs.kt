/*
 * When the PAY, MEMBERSHIP or MST tabs emit an event, calls t0(0) on the coupon detail list.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import com.pririnor.payapp.common.tab.TabScreen

suspend fun CouponDetailFragment.observeOtherTabs() {
    walletTabEventBus.observeTabs(
        TabScreen.PAY,
        TabScreen.MEMBERSHIP,
        TabScreen.MST
    ) {
        binding!!.couponDetailListView.t0(0)
    }
}
