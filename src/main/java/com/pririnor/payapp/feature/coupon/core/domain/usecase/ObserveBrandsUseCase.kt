/*
 * Exposes the repository's brand list as a stream and moves the repository side onto the I/O
 * dispatcher with flowOn, so callers can collect it from any context.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.coupon.core.domain.entity.Brand
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ObserveBrandsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository
) : UseCase<Flow<List<Brand>>> {

    /**
     * flowOn changes only the context of the repository flow and anything before it; operators a
     * caller adds after this flow run in the collector's context.
     */
    override suspend fun execute(): Flow<List<Brand>> {
        return couponRepository.observeCouponBrands()
            .flowOn(dispatcherProvider.ioDispatcher)
    }
}
