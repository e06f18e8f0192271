/*
 * Runs the on-site coupon sync use case with its default request, without checking any enable
 * flag.
 */
package com.pririnor.payapp.feature.coupon.core.ui

import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncOnSiteCouponsUseCase.Param as OnSiteCouponsSyncRequest

internal suspend fun CouponViewModel.syncOnSiteCouponsAsync() {
    syncOnSiteCouponsUseCase.execute(OnSiteCouponsSyncRequest.DEFAULT)
}
