/*
 * Returns the Boolean from the widget repository's hasAnotherUserWidgetCard for a given Int,
 * running the check on the provider's ioDispatcher.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.coupon.core.data.CouponWidgetRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

class HasAnotherUserCouponWidgetUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponWidgetRepository: CouponWidgetRepository
) : SuspendExecutor<Int, Boolean> {

    /**
     * The Int is forwarded to the repository unchanged, with no range or validity check here.
     */
    override suspend fun execute(param: Int): Boolean {
        return withContext(dispatcherProvider.ioDispatcher) {
            couponWidgetRepository.hasAnotherUserWidgetCard(param)
        }
    }
}
