/*
 * Forwards each upstream list downstream with the repository's pending on-site coupons appended
 * after it.
 */
package com.pririnor.payapp.feature.coupon.core.data

import com.pririnor.payapp.feature.coupon.core.domain.entity.OnSiteCoupon
import kotlinx.coroutines.flow.FlowCollector

class OnSiteCouponCollector(
    private val collector: FlowCollector<List<OnSiteCoupon>>,
    private val repository: CouponRepositoryImpl,
) : FlowCollector<List<OnSiteCoupon>> {
    override suspend fun emit(value: List<OnSiteCoupon>) {
        // Pending coupons are fetched again on each emission, and plus builds a new list that
        // keeps any duplicates.
        val merged = value + repository.pendingOnSiteCoupons()
        collector.emit(merged)
    }
}
