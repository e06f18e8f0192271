/*
 * Receives a gift card identified by giftSeq through the coupon repository, with the call moved
 * onto the IO dispatcher.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UnitUseCase
import kotlinx.coroutines.withContext
import javax.inject.Inject

class AcceptGiftCardUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository
) : UnitUseCase<AcceptGiftCardUseCase.Param> {
    data class Param(
        val giftSeq: Long,
        val sessionKey: String?
    )

    override suspend fun execute(param: Param) {
        withContext(dispatcherProvider.ioDispatcher) {
            // The nullable sessionKey is passed through unchanged, and any exception here reaches
            // the caller.
            couponRepository.receiveGiftCard(param.giftSeq, param.sessionKey)
        }
    }
}
