/*
 * Each collect subscribes to upstream anew through a PlaceCouponFilterCollector; its emit suspends
 * on the caller's collector, so upstream does not continue until downstream has handled each
 * merged list.
 */
package com.pririnor.payapp.feature.coupon.core.data

import com.pririnor.payapp.feature.coupon.core.domain.entity.PlaceCoupon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Appends the repository's pending place coupons to each upstream list. */
class PlaceCouponFilterFlow(
    private val upstream: Flow<List<PlaceCoupon>>,
    private val repository: CouponRepositoryImpl,
) : Flow<List<PlaceCoupon>> {
    override suspend fun collect(collector: FlowCollector<List<PlaceCoupon>>) {
        upstream.collect(PlaceCouponFilterCollector(collector, repository))
    }
}
