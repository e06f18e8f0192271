/*
 * Takes a gift card's giftSeq in Param and passes it to the repository's acceptGiftCard on the IO
 * dispatcher. execute suspends until that call ends, and any exception from the repository reaches
 * the caller unchanged.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UnitUseCase
import javax.inject.Inject
import kotlinx.coroutines.withContext

/** Refuses a gift card; the repository's acceptGiftCard(giftSeq) refuses it remotely, then locally. */
class RefuseGiftCardUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : UnitUseCase<RefuseGiftCardUseCase.Param> {
    data class Param(
        val giftSeq: Long,
    )

    override suspend fun execute(param: Param) {
        withContext(dispatcherProvider.ioDispatcher) {
            couponRepository.acceptGiftCard(param.giftSeq)
        }
    }
}
