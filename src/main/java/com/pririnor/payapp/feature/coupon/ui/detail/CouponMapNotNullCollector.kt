package com.pririnor.payapp.feature.coupon.ui.detail

import coupon.ui.model.CouponUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * `mapNotNull` step of `observeCouponIfNeed`: looks up the coupon with the same key as
 * [targetCoupon] in every emitted list and emits it downstream when present.
 */
internal class CouponMapNotNullCollector(
    private val downstream: FlowCollector<Any?>,  // the collector that receives the found coupon
    private val targetCoupon: CouponUiModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val coupons = value as List<CouponUiModel>
        // Matches by key rather than equality, so an updated copy is still found; duplicate keys
        // yield the first.
        val found = coupons.firstOrNull { it.key == targetCoupon.key }
        // A list without the key emits nothing, so the holder keeps its current coupon.
        if (found != null) downstream.emit(found)
    }
}
