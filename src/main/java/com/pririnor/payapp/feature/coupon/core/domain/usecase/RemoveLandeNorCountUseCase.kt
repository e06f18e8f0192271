/*
 * Runs the repository's clearCoupons call on the IO dispatcher as a parameterless completable use
 * case, so any coroutine can call it without doing the storage work on its own thread.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.di.factory.DispatcherProvider
import app.coupon.CouponRepository
import com.pririnor.payapp.core.support.SimpleCompletableUseCase
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * @see [app.coupon.CouponRepository.clearCoupons]
 */
class RemoveLandeNorCountUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : SimpleCompletableUseCase {

    override suspend fun execute() {
        // Only the repository call switches threads; the caller resumes in its own context once
        // clearing completes.
        withContext(context = dispatcherProvider.ioDispatcher) {
            couponRepository.clearCoupons()
        }
    }
}
