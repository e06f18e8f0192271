/*
 * Cancels the coupon's order through the repository, using its productOrderNo, after switching to
 * the IO dispatcher. The caller suspends until the call returns, and any repository exception
 * reaches the caller.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponId
import javax.inject.Inject
import kotlinx.coroutines.withContext

/** Refuses a gifted coupon on the server (the order is cancelled). */
class RefuseCouponUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) {
    suspend fun refuseCoupon(couponId: CouponId) {
        withContext(dispatcherProvider.ioDispatcher) {
            couponRepository.cancelOrderCoupon(couponId.productOrderNo)
        }
    }
}
