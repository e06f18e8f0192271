/*
 * Clears the locally cached coupon data, optionally resyncs gift cards, then refreshes the remote
 * view, all inside one coroutine on the IO dispatcher. The three calls run in sequence, so if one
 * throws, the steps after it are skipped.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import com.pririnor.payapp.core.support.UnitUseCase
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import remoteview.RemoteViewRefreshable
import app.coupon.CouponRepository

class SyncCouponAndBrandsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
    private val remoteViewRefreshable: RemoteViewRefreshable,
) : UnitUseCase<SyncCouponAndBrandsUseCase.Param> {

    data class Param(
        val shouldSyncNotifications: Boolean = true,
    ) {
        companion object {
            val DEFAULT = Param()
        }
    }

    override suspend fun execute(param: Param) {
        withContext(dispatcherProvider.ioDispatcher) {
            couponRepository.clearLocalCache()
            if (param.shouldSyncNotifications) {
                couponRepository.syncGiftCards()
            }
            // The refresh comes last so that it follows the clear and any resync that ran before
            // it.
            remoteViewRefreshable.refresh()
        }
    }
}
