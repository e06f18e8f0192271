package com.pririnor.payapp.feature.coupon.ui.detail

import coupon.ui.model.CouponUiModel

/**
 * Coroutine body of `observeCouponIfNeed`: follows the coupon list of the view model and
 * updates the holder whenever the observed coupon is emitted.
 */
internal class ObserveCouponIfNeedBlock(
    private val holder: CouponDetailCodeViewHolder,
    private val coupon: CouponUiModel,
) {
    suspend fun observe() {
        val couponFlow = holder.couponViewModel.couponFlow
        val flowCollector = CouponFlowCollector(holder)
        // Suspends while couponFlow emits; the holder is updated only with coupons whose key
        // matches.
        couponFlow.collect(CouponMapNotNullCollector(flowCollector, coupon))
    }
}
