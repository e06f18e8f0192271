/*
 * Fetches gift cards from the coupon repository on the IO dispatcher and returns the list
 * unchanged.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.coupon.core.domain.entity.GiftCard
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.coupon.CouponRepository

class GetGiftCardsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository
) : UseCase<List<GiftCard>> {

    override suspend fun execute(): List<GiftCard> {
        // withContext suspends the caller until the repository call finishes, then resumes it on
        // its own context; any exception from the repository reaches the caller.
        return withContext(dispatcherProvider.ioDispatcher) {
            couponRepository.getGiftCards()
        }
    }

}
