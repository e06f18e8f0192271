/*
 * Resets the repository's coupon state and then syncs gift cards only when Param asks for it. Both
 * calls run one after the other on the IO dispatcher, and the reset always comes first.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UnitUseCase
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SyncPlaceCouponsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : UnitUseCase<SyncPlaceCouponsUseCase.Param> {

    override suspend fun execute(param: Param) {
        withContext(dispatcherProvider.ioDispatcher) {
            couponRepository.resetCouponState()
            if (param.shouldSyncNotifications) {
                couponRepository.syncGiftCards()
            }
        }
    }

    /**
     * The default is false, so both Param() and DEFAULT only reset the coupon state, and callers
     * must pass true to get the gift-card sync.
     */
    data class Param(val shouldSyncNotifications: Boolean = false) {
        companion object {
            val DEFAULT = Param()
        }
    }
}
