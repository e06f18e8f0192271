/*
 * Collects coupon list updates through a CouponUpdateCollector bound to this fragment.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

internal suspend fun CouponDetailFragment.collectCouponUpdates() =
    couponViewModel.couponUpdates.collect(CouponUpdateCollector(this))
