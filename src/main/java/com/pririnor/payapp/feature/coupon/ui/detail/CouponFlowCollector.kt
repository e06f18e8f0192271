package com.pririnor.payapp.feature.coupon.ui.detail

import coupon.ui.model.CouponUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of `observeCouponIfNeed`: applies every emitted coupon to the holder.
 */
internal class CouponFlowCollector(
    private val holder: CouponDetailCodeViewHolder,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each emission is cast to CouponUiModel, matching what the key-matching step emits.
        CouponDetailCodeViewHolder.updateCoupon(holder, value as CouponUiModel)
    }
}
