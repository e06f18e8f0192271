package com.pririnor.payapp.feature.coupon.ui.detail

import coupon.ui.model.CouponAndBrandUiModel

/**
 * Coroutine body of `observeCouponPendingIfNeed`: collects the pending keys of the pending
 * task handler for as long as the coroutine runs.
 */
internal class ObserveCouponPendingIfNeedBlock(
    private val holder: CouponDetailCodeViewHolder,
    private val couponAndBrand: CouponAndBrandUiModel,
) {
    suspend fun observe() {
        // Suspends until the coroutine is cancelled or the flow completes; each emission triggers
        // a fresh lookup.
        holder.pendingTaskHandler.pendingKeys.collect(PendingCouponCollector(holder, couponAndBrand))
    }
}
