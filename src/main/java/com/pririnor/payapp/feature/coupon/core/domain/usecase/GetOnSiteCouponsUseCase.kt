/*
 * Fetches the on-site coupon list from the coupon repository as a no-argument UseCase, running the
 * lookup on the provider's ioDispatcher instead of the caller's dispatcher.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.coupon.core.domain.entity.OnSiteCoupon
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetOnSiteCouponsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository
) : UseCase<List<OnSiteCoupon>> {

    override suspend fun execute(): List<OnSiteCoupon> {
        // withContext suspends the caller until the repository returns, and rethrows to the caller
        // any exception the repository throws.
        return withContext(dispatcherProvider.ioDispatcher) {
            couponRepository.getOnSiteCoupons()
        }
    }
}
