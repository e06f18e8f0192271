/*
 * Runs only the repository's gift card sync on the IO dispatcher, with no parameter and no
 * clearing of local data first. It suspends until that sync returns.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import com.pririnor.payapp.core.support.SimpleCompletableUseCase
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.coupon.CouponRepository

class SyncNotificationsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : SimpleCompletableUseCase {

    override suspend fun execute() {
        withContext(dispatcherProvider.ioDispatcher) {
            couponRepository.syncGiftCards()
        }
    }
}
