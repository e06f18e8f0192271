/*
 * Runs the coupon repository's syncCoupons on the IO dispatcher, taking no parameter and returning
 * Unit, so any exception it throws reaches the caller.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import com.pririnor.payapp.core.support.SimpleCompletableUseCase
import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SyncBrandsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : SimpleCompletableUseCase {
    override suspend fun execute(): Unit = withContext(dispatcherProvider.ioDispatcher) {
        couponRepository.syncCoupons()
    }
}
