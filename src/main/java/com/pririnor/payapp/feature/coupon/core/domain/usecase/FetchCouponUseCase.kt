package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UseCase
import javax.inject.Inject
import app.agreement.Agreement
import kotlinx.coroutines.withContext

class FetchCouponUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : UseCase<Agreement> {
    /**
     * Anything getCouponConfig throws reaches the caller, because nothing here catches it.
     */
    override suspend fun execute(): Agreement {
        // The repository call runs on the IO dispatcher rather than in the caller's context.
        return withContext(dispatcherProvider.ioDispatcher) { couponRepository.getCouponConfig() }
    }
}
