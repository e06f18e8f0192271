package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UseCase
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * 위치 약관 동의 UseCase.
 * IO 디스패처에서 [CouponRepository.hasCouponsToReceive] 를 실행한다.
 */
class AgreeLocationTermsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : UseCase<Boolean> {
    /**
     * Returns the repository result unchanged, fetched on the IO dispatcher; exceptions from the
     * call reach the caller.
     */
    override suspend fun execute(): Boolean =
        withContext(dispatcherProvider.ioDispatcher) {
            couponRepository.hasCouponsToReceive()
        }
}
