package com.pririnor.payapp.feature.coupon.core.domain.usecase

import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponAndBrand
import com.pririnor.payapp.core.support.UseCase
import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetCouponAndBrandsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : UseCase<List<CouponAndBrand>> {
    /**
     * getCoupons runs on dispatcherProvider.ioDispatcher, and its list is returned unchanged, with no
     * filtering or sorting here.
     */
    override suspend fun execute() = withContext(dispatcherProvider.ioDispatcher) {
        couponRepository.getCoupons()
    }
}
