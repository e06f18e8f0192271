package com.pririnor.payapp.feature.coupon.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponAndBrand
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponId
import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetCouponAndBrandUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : SuspendExecutor<GetCouponAndBrandUseCase.Param, CouponAndBrand> {
    /**
     * withContext moves the repository call onto dispatcherProvider.ioDispatcher and resumes the caller in
     * its own context with the result.
     */
    override suspend fun execute(param: Param) = withContext(dispatcherProvider.ioDispatcher) {
        param.run {
            // Only the raw productOrderNo inside the CouponId wrapper reaches the repository.
            couponRepository.getCouponByOrder(couponId.productOrderNo)
                ?: throw IllegalArgumentException("Can not find coupon ${couponId.productOrderNo}")
        }
    }

    data class Param(
        val couponId: CouponId,
    )
}
