/*
 * Maps each coupon navigation state to a destination: a Reset state navigates to the coupon list,
 * and a Coupons state navigates to the coupon detail screen.
 */
package com.pririnor.payapp.feature.coupon.ui

import com.pririnor.payapp.R
import kotlinx.coroutines.flow.FlowCollector

class UiNavStateCollector(
    private val fragment: CouponFragment
) : FlowCollector<CouponNavState> {

    override suspend fun emit(value: CouponNavState) {
        fragment.navigator.run {
            // Each emitted state triggers a navigate call, so the same state emitted twice
            // navigates twice.
            when (value) {
                is CouponNavState.Reset -> navigate(R.id.couponListFragment)
                is CouponNavState.Coupons -> navigate(R.id.couponDetailFragment)
            }
        }
    }
}
