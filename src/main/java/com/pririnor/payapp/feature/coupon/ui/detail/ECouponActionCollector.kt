/*
 * Reacts to coupon action events by pushing the captured coupon-and-brand model back into the
 * holder.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import com.pririnor.payapp.feature.coupon.core.ui.CouponActionEvent
import coupon.ui.model.CouponAndBrandUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of `observeECouponActionIfNeed`: refreshes the coupon on every action event.
 */
internal class ECouponActionCollector(
    private val holder: CouponDetailCodeViewHolder,
    private val couponAndBrand: CouponAndBrandUiModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val action = value as CouponActionEvent
        // Every emission reapplies the model captured at construction, regardless of the event's
        // contents.
        CouponDetailCodeViewHolder.updateCoupon(holder, couponAndBrand)
    }
}
