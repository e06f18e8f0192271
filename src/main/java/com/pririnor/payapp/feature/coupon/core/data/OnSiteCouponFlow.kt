/*
 * Cold flow: each collect subscribes to upstream through a fresh OnSiteCouponCollector, so every
 * list it emits has the pending on-site coupons appended.
 */
package com.pririnor.payapp.feature.coupon.core.data

import com.pririnor.payapp.feature.coupon.core.domain.entity.OnSiteCoupon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnSiteCouponFlow(
    private val upstream: Flow<List<OnSiteCoupon>>,
    private val repository: CouponRepositoryImpl,
) : Flow<List<OnSiteCoupon>> {
    override suspend fun collect(collector: FlowCollector<List<OnSiteCoupon>>) {
        upstream.collect(OnSiteCouponCollector(collector, repository))
    }
}
