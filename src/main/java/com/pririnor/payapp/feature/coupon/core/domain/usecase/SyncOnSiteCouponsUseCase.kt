/*
 * Clears the repository's pending tasks and then, unless Param turns it off, syncs gift cards.
 * Both calls run one after the other on the IO dispatcher, and the clear always comes first.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UnitUseCase
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SyncOnSiteCouponsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : UnitUseCase<SyncOnSiteCouponsUseCase.Param> {

    override suspend fun execute(param: Param) {
        withContext(dispatcherProvider.ioDispatcher) {
            couponRepository.clearPendingTasks()
            if (param.shouldSyncNotifications) {
                couponRepository.syncGiftCards()
            }
        }
    }

    /**
     * The default is true here, unlike SyncPlaceCouponsUseCase.Param, so both Param() and DEFAULT
     * ask for the gift-card sync.
     */
    data class Param(val shouldSyncNotifications: Boolean = true) {
        companion object {
            val DEFAULT = Param()
        }
    }
}
