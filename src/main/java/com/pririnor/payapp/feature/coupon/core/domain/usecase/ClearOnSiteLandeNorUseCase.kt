/*
 * Calls the repository's disconnectServer once on the IO dispatcher, exposed as a use case with no
 * input or result.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.SimpleCompletableUseCase
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * 현장 쿠폰 알림 클리어 UseCase.
 * [CouponRepository.disconnectServer] 를 호출한다.
 */
class ClearOnSiteLandeNorUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : SimpleCompletableUseCase {

    override suspend fun execute() {
        // execute completes only after disconnectServer returns, and any exception from that call
        // reaches the caller.
        withContext(dispatcherProvider.ioDispatcher) {
            couponRepository.disconnectServer()
        }
    }
}
