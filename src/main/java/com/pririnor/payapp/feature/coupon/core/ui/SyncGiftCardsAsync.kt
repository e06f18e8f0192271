/*
 * Runs the gift card sync use case with its default request parameters.
 */
package com.pririnor.payapp.feature.coupon.core.ui

import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncGiftCardsUseCase.Param as GiftCardsSyncRequest

internal suspend fun CouponViewModel.syncGiftCardsAsync() {
    // Returns without syncing while giftCardsSyncEnabled is false.
    if (!giftCardsSyncEnabled) return
    syncGiftCardsUseCase.execute(GiftCardsSyncRequest.DEFAULT)
}
