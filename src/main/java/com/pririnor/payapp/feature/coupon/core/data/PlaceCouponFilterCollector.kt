/*
 * Passes each upstream list downstream with the repository's pending place coupons, fetched at
 * emission time, added at the end.
 */
package com.pririnor.payapp.feature.coupon.core.data

import com.pririnor.payapp.feature.coupon.core.domain.entity.PlaceCoupon
import kotlinx.coroutines.flow.FlowCollector

class PlaceCouponFilterCollector(
    private val collector: FlowCollector<List<PlaceCoupon>>,
    private val repository: CouponRepositoryImpl,
) : FlowCollector<List<PlaceCoupon>> {
    override suspend fun emit(value: List<PlaceCoupon>) {
        collector.emit(value + repository.pendingPlaceCoupons())
    }
}
