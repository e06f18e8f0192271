/*
 * Deletes the stored coupons through the repository and then, unless the caller turns the flag
 * off, syncs gift cards again on the IO dispatcher. Unlike the coupon-and-brands sync, it does not
 * refresh anything afterwards.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import com.pririnor.payapp.core.support.UnitUseCase
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.coupon.CouponRepository

class SyncGiftCardsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : UnitUseCase<SyncGiftCardsUseCase.Param> {

    data class Param(
        val shouldSyncNotifications: Boolean = true,
    ) {
        companion object {
            val DEFAULT = Param()
        }
    }

    override suspend fun execute(param: Param) {
        withContext(dispatcherProvider.ioDispatcher) {
            couponRepository.deleteAllCoupons()
            // With Param.DEFAULT the flag is true, so the delete is followed by a sync. Passing
            // false skips the sync, and only the delete runs.
            if (param.shouldSyncNotifications) {
                couponRepository.syncGiftCards()
            }
        }
    }
}
