/*
 * Wraps a downstream collector and forwards an event only when its action() equals the coupon's
 * type, so other coupons' events are dropped.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import com.pririnor.payapp.feature.coupon.core.ui.CouponActionEvent
import coupon.ui.model.CouponAndBrandUiModel
import kotlinx.coroutines.flow.FlowCollector

class ECouponActionFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val couponAndBrand: CouponAndBrandUiModel
) : FlowCollector<T> {
    // Passes on only the events that belong to this coupon.
    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException for any value that is not a
        // CouponActionEvent, and the exception propagates out of the surrounding collect.
        if ((value as CouponActionEvent).action() == couponAndBrand.coupon.type) {
            downstream.emit(value)
        }
    }
}
