package com.pririnor.payapp.feature.coupon.ui.newhome.card

import coupon.ui.model.CouponAndBrandUiModel
import com.pririnor.payapp.feature.coupon.core.ui.CouponGiftResult
import kotlinx.coroutines.flow.FlowCollector

class SelectedCouponGiftFilterCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val model: CouponAndBrandUiModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Passes through only results whose productOrderNo equals this coupon's. Any value that is
        // not a CouponGiftResult fails the cast.
        if ((value as CouponGiftResult).productOrderNo == model.coupon.productOrderNo) {
            collector.emit(value)
        }
    }
}
