package com.pririnor.payapp.feature.coupon.ui.detail

import coupon.ui.model.CouponAndBrandUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of `observeCouponPendingIfNeed`: whenever the pending keys change, the current
 * state of the coupon is looked up again and applied to the holder.
 */
internal class PendingCouponCollector(
    private val holder: CouponDetailCodeViewHolder,
    private val couponAndBrand: CouponAndBrandUiModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val pendingKeys = value as Set<*>
        // Looks the coupon up again by key, so the latest state is applied rather than the
        // captured model.
        val model = holder.couponViewModel.findCouponAndBrand(couponAndBrand.coupon.key)
        // Nothing is applied once the key is no longer found.
        if (model != null) CouponDetailCodeViewHolder.updateCoupon(holder, model)
    }
}
