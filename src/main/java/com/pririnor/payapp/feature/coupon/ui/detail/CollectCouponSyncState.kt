/*
 * Collects the detail view model's sync states through a SyncStateCollector bound to this
 * fragment.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

internal suspend fun CouponDetailFragment.collectCouponSyncState() =
    couponDetailViewModel.couponSync.syncStates.collect(SyncStateCollector(this))
