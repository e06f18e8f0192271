/*
 * Fetches a coupon's gift info by passing its productOrderNo and the player key to
 * CouponRepository.getCouponPlayerInfo on the IO dispatcher.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponGiftInfo
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponId
import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetCouponGiftInfoUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : SuspendExecutor<GetCouponGiftInfoUseCase.Param, CouponGiftInfo> {

    override suspend fun execute(param: Param) = withContext(dispatcherProvider.ioDispatcher) {
        param.run {
            // The repository result is returned unchanged, with no null check, mapping or
            // exception added here.
            couponRepository.getCouponPlayerInfo(couponId.productOrderNo, playerKey)
        }
    }

    data class Param(
        val couponId: CouponId,
        val playerKey: String,
    )
}
