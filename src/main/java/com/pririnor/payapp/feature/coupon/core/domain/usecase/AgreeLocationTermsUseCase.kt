package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UseCase
import javax.inject.Inject

/**
 * 위치 약관 동의 UseCase.
 * 디스패처를 전환하지 않고 호출한 컨텍스트에서 [CouponRepository.hasCouponsToReceive] 를 실행한다.
 */
class AgreeLocationTermsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : UseCase<Boolean> {
    /**
     * Returns the repository result unchanged; the dispatcher is only the receiver of `with`, and
     * exceptions from the call reach the caller.
     */
    override suspend fun execute(): Boolean =
        with(dispatcherProvider.ioDispatcher) {
            couponRepository.hasCouponsToReceive()
        }
}
