/*
 * Loads on-site coupons by calling the repository's fetchOnSiteCoupons on the IO dispatcher and
 * returns that list just as the repository gives it.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.coupon.core.domain.entity.OnSiteCoupon
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.coupon.CouponRepository

class GetNewlyAddedOnSiteCouponsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository
) : UseCase<List<OnSiteCoupon>> {

    override suspend fun execute(): List<OnSiteCoupon> {
        // The repository call runs on the IO dispatcher, and the caller resumes on its own context
        // once the list is ready.
        return withContext(dispatcherProvider.ioDispatcher) {
            couponRepository.fetchOnSiteCoupons()
        }
    }

}
