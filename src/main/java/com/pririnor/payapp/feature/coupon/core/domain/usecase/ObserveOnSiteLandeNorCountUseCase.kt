/*
 * Streams the count from the repository's observeCouponCount, with upstream work moved to the I/O
 * dispatcher by flowOn.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ObserveOnSiteLandeNorCountUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : UseCase<Flow<Int>> {
    /**
     * Adds no filtering or mapping, so whatever the repository counts is emitted as is.
     */
    override suspend fun execute(): Flow<Int> {
        return couponRepository
            .observeCouponCount()
            .flowOn(dispatcherProvider.ioDispatcher)
    }
}
