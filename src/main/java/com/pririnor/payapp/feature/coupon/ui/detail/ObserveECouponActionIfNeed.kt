/*
 * Suspends the caller while it collects the coupon gift actions, keeps this coupon's events and
 * hands them to ECouponActionCollector until the flow completes.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import coupon.ui.model.CouponAndBrandUiModel

suspend fun CouponDetailCodeViewHolder.observeECouponActionIfNeed(
    couponAndBrand: CouponAndBrandUiModel
) {
    couponGiftViewModel.actions.collect(
        ECouponActionFilterCollector(
            ECouponActionCollector(
                holder = this,
                couponAndBrand = couponAndBrand
            ),
            couponAndBrand = couponAndBrand
        )
    )
}
