/*
 * Runs each upstream list through mapper.mapAll and emits the result downstream; an exception from
 * the mapper or downstream propagates back into the upstream flow.
 */
package com.pririnor.payapp.feature.coupon.core.data

import com.pririnor.payapp.feature.coupon.core.domain.entity.PlaceCoupon
import mapper.CouponMapper
import kotlinx.coroutines.flow.FlowCollector

class PlaceCouponMapCollector(
    private val collector: FlowCollector<List<PlaceCoupon>>,
    private val mapper: CouponMapper,
) : FlowCollector<List<PlaceCoupon>> {
    override suspend fun emit(value: List<PlaceCoupon>) {
        collector.emit(mapper.mapAll(value))
    }
}
