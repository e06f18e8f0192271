/*
 * Collects the detail view model's error events through an ErrorEventCollector bound to this
 * fragment.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

internal suspend fun CouponDetailFragment.collectErrorEvents() =
    couponDetailViewModel.errorHolder.errors.collect(ErrorEventCollector(this))
