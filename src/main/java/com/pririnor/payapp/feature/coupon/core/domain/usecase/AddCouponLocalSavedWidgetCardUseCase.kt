/*
 * Saves a coupon widget card locally under the app widget id given in the request. The repository
 * write runs on the IO dispatcher, so callers may invoke it from any coroutine context.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UnitUseCase
import com.pririnor.payapp.feature.coupon.core.data.CouponWidgetRepository
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponWidgetCardDbRequest
import kotlinx.coroutines.withContext
import javax.inject.Inject

class AddCouponLocalSavedWidgetCardUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponWidgetRepository: CouponWidgetRepository
) : UnitUseCase<CouponWidgetCardDbRequest> {
    override suspend fun execute(param: CouponWidgetCardDbRequest) {
        withContext(dispatcherProvider.ioDispatcher) {
            // The request's two fields are forwarded as-is with no checks, and any exception from
            // addWidgetCard propagates to the caller.
            couponWidgetRepository.addWidgetCard(
                appWidgetId = param.appWidgetId,
                couponWidgetCard = param.couponWidgetCard,
            )
        }
    }
}
