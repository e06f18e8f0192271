/*
 * Returns the repository's on-site coupon Flow, moved by flowOn so that the upstream work runs on
 * the IO dispatcher while collectors keep their own context. execute only builds the Flow; work
 * starts when it is collected.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.coupon.core.domain.entity.OnSiteCoupon
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ObserveOnSiteCouponUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : UseCase<Flow<List<OnSiteCoupon>>> {

    override suspend fun execute(): Flow<List<OnSiteCoupon>> {
        return couponRepository.observeOnSiteCoupons()
            .flowOn(dispatcherProvider.ioDispatcher)
    }
}
