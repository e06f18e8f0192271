/*
 * Provides the repository's gift card list as a flow, using flowOn so the repository side runs on
 * the I/O dispatcher while collection stays in the caller's context.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.coupon.core.domain.entity.GiftCard
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ObserveGiftCardsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository
) : UseCase<Flow<List<GiftCard>>> {

    /**
     * Has the same shape as the other list observers and differs only in which repository stream
     * it wraps.
     */
    override suspend fun execute(): Flow<List<GiftCard>> {
        return couponRepository.observeGiftCards()
            .flowOn(dispatcherProvider.ioDispatcher)
    }
}
