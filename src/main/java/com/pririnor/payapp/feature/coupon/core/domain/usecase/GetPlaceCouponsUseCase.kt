/*
 * Returns the repository's usable coupons, typed as PlaceCoupon, through the no-argument UseCase
 * interface, with the read moved onto the provider's ioDispatcher.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.coupon.core.domain.entity.PlaceCoupon
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetPlaceCouponsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository
) : UseCase<List<PlaceCoupon>> {

    override suspend fun execute(): List<PlaceCoupon> {
        // The list comes back on the caller's own context once the block finishes, and cancelling
        // the caller cancels this wait.
        return withContext(dispatcherProvider.ioDispatcher) {
            couponRepository.getUsableCoupons()
        }
    }
}
