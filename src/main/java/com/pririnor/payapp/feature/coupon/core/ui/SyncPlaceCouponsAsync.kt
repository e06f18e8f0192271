/*
 * Runs the place coupon sync use case with its default request parameters.
 */
package com.pririnor.payapp.feature.coupon.core.ui

import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncPlaceCouponsUseCase.Param as PlaceCouponsSyncRequest

internal suspend fun CouponViewModel.syncPlaceCouponsAsync() {
    // Returns without syncing while placeCouponsEnabled is false.
    if (!placeCouponsEnabled) return
    syncPlaceCouponsUseCase.execute(PlaceCouponsSyncRequest.DEFAULT)
}
