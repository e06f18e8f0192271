/*
 * Collecting this flow collects upstream once per call, sending every list through a new
 * PlaceCouponMapCollector before it reaches the caller's collector.
 */
package com.pririnor.payapp.feature.coupon.core.data

import com.pririnor.payapp.feature.coupon.core.domain.entity.PlaceCoupon
import mapper.CouponMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each upstream list to place coupons with the mapper. */
class PlaceCouponMapFlow(
    private val upstream: Flow<List<PlaceCoupon>>,
    private val mapper: CouponMapper,
) : Flow<List<PlaceCoupon>> {
    override suspend fun collect(collector: FlowCollector<List<PlaceCoupon>>) {
        upstream.collect(PlaceCouponMapCollector(collector, mapper))
    }
}
