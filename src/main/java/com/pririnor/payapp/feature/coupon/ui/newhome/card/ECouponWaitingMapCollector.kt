/*
 * Forwards only the map entry keyed by this coupon's productOrderNo; missing or null entries emit
 * nothing, and non-map values fail the cast.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome.card

import coupon.ui.model.CouponAndBrandUiModel
import kotlinx.coroutines.flow.FlowCollector

class ECouponWaitingMapCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val model: CouponAndBrandUiModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as Map<*, *>)[model.coupon.productOrderNo]?.let { collector.emit(it) }
    }
}
