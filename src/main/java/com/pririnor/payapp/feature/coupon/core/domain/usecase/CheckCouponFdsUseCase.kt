/*
 * Fetches one coupon's FDS status from the repository by its product order number, running the
 * call on the IO dispatcher so callers may use any coroutine context.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponFdsStatus
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponId
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * 쿠폰 FDS 상태 확인 UseCase.
 * [CouponRepository.getCouponInfo] 로 FDS 결과를 조회한다.
 */
class CheckCouponFdsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : SuspendExecutor<CouponId, CouponFdsStatus> {

    override suspend fun execute(input: CouponId): CouponFdsStatus =
        withContext(dispatcherProvider.ioDispatcher) {
            // Only productOrderNo of the input is used, and the repository's result is returned
            // unchanged.
            couponRepository.getCouponInfo(input.productOrderNo)
        }
}
