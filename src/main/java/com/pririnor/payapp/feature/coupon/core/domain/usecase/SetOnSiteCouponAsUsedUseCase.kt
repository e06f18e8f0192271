/*
 * Marks an on-site coupon as used by deleting that coupon, by its coupon number, through the
 * repository on the IO dispatcher.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UnitUseCase
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class SetOnSiteCouponAsUsedUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : UnitUseCase<SetOnSiteCouponAsUsedUseCase.Param> {

    data class Param(val couponNo: String)

    override suspend fun execute(param: Param) {
        withContext(context = dispatcherProvider.ioDispatcher) {
            // Nothing is returned, so an exception thrown by deleteCoupon is the only way a
            // failure reaches the caller.
            couponRepository.deleteCoupon(couponNo = param.couponNo)
        }
    }
}
