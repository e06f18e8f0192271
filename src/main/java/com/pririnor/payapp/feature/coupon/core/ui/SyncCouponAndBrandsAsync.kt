/*
 * Runs the coupon and brand sync use case with its default request parameters.
 */
package com.pririnor.payapp.feature.coupon.core.ui

import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncCouponAndBrandsUseCase.Param as CouponAndBrandsSyncRequest

internal suspend fun CouponViewModel.syncCouponAndBrandsAsync() {
    syncCouponAndBrandsUseCase.execute(CouponAndBrandsSyncRequest.DEFAULT)
}
