/*
 * Returns the repository's observeUsableCoupons Flow as the place coupon stream, with flowOn
 * moving the upstream work onto the IO dispatcher. Building it starts no work; the work begins
 * when a collector subscribes.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.coupon.core.domain.entity.PlaceCoupon
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ObservePlaceCouponsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : UseCase<Flow<List<PlaceCoupon>>> {

    override suspend fun execute(): Flow<List<PlaceCoupon>> {
        return couponRepository.observeUsableCoupons()
            .flowOn(dispatcherProvider.ioDispatcher)
    }
}
