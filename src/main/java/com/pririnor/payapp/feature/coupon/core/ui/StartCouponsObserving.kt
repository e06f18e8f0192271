package com.pririnor.payapp.feature.coupon.core.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// Combines the four coupon sources and publishes the merged list until the view model scope ends.
internal suspend fun CouponViewModel.startCouponsObserving() {
    // Nothing is published until all four flows have emitted once.
    combine(
        couponsFlow(),
        brandsFlow(),
        placeCouponsFlow(),
        giftCardsFlow(),
        couponsTransform()
    ).onEach {
        collectCoupons(it)
    }.catch {
        logCouponsError(it)
    }.launchIn(viewModelScope)
}
