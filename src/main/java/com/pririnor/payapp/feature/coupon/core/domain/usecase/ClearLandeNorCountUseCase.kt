/*
 * Calls the repository's clearAllData once on the IO dispatcher, as a use case with no input and
 * no result.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.SimpleCompletableUseCase
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * 쿠폰 알림 카운트 초기화 UseCase.
 * [CouponRepository.clearAllData] 로 카운트를 초기화한다.
 */
class ClearLandeNorCountUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : SimpleCompletableUseCase {

    override suspend fun execute() {
        // The caller stays suspended until clearAllData returns, so completion means the call is
        // done; its exceptions reach the caller.
        withContext(dispatcherProvider.ioDispatcher) {
            couponRepository.clearAllData()
        }
    }
}
