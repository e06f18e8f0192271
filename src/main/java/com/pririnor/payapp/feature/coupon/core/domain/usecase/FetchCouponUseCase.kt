package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UseCase
import javax.inject.Inject
import app.agreement.Agreement

class FetchCouponUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : UseCase<Agreement> {
    /**
     * Anything getCouponConfig throws reaches the caller, because nothing here catches it.
     */
    override suspend fun execute(): Agreement {
        // The dispatcher is read but not switched to; the repository call runs in the caller's context.
        dispatcherProvider.ioDispatcher
        return couponRepository.getCouponConfig()
    }
}
