/*
 * Looks up one on-site coupon by its number. Unlike the parameterless use cases, it implements
 * SuspendExecutor, so the caller supplies a Param whose couponNo goes to the repository on the IO
 * dispatcher.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.coupon.core.domain.entity.OnSiteCoupon
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.coupon.CouponRepository

class GetOnSiteCouponUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository
) : SuspendExecutor<GetOnSiteCouponUseCase.Param, OnSiteCoupon> {

    override suspend fun execute(param: Param): OnSiteCoupon {
        return withContext(dispatcherProvider.ioDispatcher) {
            couponRepository.getOnSiteCoupon(param.couponNo)
        }
    }

    /**
     * Param only wraps the coupon number; as a data class, two params with equal couponNo compare
     * equal.
     */
    data class Param(
        val couponNo: String
    )

}
