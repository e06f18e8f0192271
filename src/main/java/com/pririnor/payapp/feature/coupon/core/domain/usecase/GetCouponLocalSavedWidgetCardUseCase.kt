/*
 * Reads a locally saved coupon widget card by calling CouponWidgetRepository.findWidgetCard on the
 * IO dispatcher, keyed by the Int param.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.coupon.core.data.CouponWidgetRepository
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponWidgetCard
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

// 쿠폰 위젯
class GetCouponLocalSavedWidgetCardUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponWidgetRepository: CouponWidgetRepository,
) : SuspendExecutor<Int, CouponWidgetCard?> {
    override suspend fun execute(param: Int): CouponWidgetCard? = withContext(dispatcherProvider.ioDispatcher) {
        param.run {
            // A missing card comes back as null rather than an exception, so callers must handle
            // the nullable result.
            couponWidgetRepository.findWidgetCard(this)
        }
    }
}
