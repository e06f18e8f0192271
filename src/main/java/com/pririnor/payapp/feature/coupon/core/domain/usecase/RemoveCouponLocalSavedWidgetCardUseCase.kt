/*
 * Removes the widget card stored for an appWidgetId through the widget repository, after switching
 * to the IO dispatcher. The caller suspends until the removal finishes and receives any exception
 * it throws.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.di.factory.DispatcherProvider
import com.pririnor.payapp.feature.coupon.core.data.CouponWidgetRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

/** Drops the card a coupon widget stored for appWidgetId. */
class RemoveCouponLocalSavedWidgetCardUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponWidgetRepository: CouponWidgetRepository,
) {
    suspend fun removeSavedWidgetCard(appWidgetId: Int) {
        withContext(dispatcherProvider.ioDispatcher) {
            couponWidgetRepository.removeWidgetCard(appWidgetId)
        }
    }
}
