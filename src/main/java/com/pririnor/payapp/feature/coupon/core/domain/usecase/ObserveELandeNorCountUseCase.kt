/*
 * Publishes the repository's unused count as a stream of integers, with the upstream work moved to
 * the I/O dispatcher.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ObserveELandeNorCountUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : UseCase<Flow<Int>> {
    /**
     * Delegates to observeUnusedCount, a different query from the pending and coupon counts used
     * by the sibling count use cases.
     */
    override suspend fun execute(): Flow<Int> {
        return couponRepository
            .observeUnusedCount()
            .flowOn(dispatcherProvider.ioDispatcher)
    }
}
