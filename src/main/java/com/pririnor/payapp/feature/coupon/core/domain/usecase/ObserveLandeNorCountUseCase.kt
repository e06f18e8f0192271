/*
 * Streams the repository's pending count as integers, with the repository flow switched to the I/O
 * dispatcher.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ObserveLandeNorCountUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) :
    UseCase<Flow<Int>> {
    /**
     * Of the three count use cases, this is the one backed by observePendingCount.
     */
    override suspend fun execute(): Flow<Int> {
        return couponRepository
            .observePendingCount()
            .flowOn(dispatcherProvider.ioDispatcher)
    }
}
