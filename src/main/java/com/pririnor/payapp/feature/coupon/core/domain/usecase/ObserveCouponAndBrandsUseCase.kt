/*
 * Streams the repository's full list of coupons paired with brands, running the repository side on
 * the I/O dispatcher; unlike the single-coupon use case, it takes no parameter.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponAndBrand
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ObserveCouponAndBrandsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository
) : UseCase<Flow<List<CouponAndBrand>>> {

    /**
     * Operators a caller chains after this flow still run in its own collecting context.
     */
    override suspend fun execute(): Flow<List<CouponAndBrand>> {
        return couponRepository.observeCoupons()
            .flowOn(dispatcherProvider.ioDispatcher)
    }
}
