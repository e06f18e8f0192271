package com.pririnor.payapp.feature.coupon.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetCouponCountUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : UseCase<Int> {
    /**
     * The count is read on dispatcherProvider.ioDispatcher and returned as is; nothing is cached here.
     */
    override suspend fun execute() = withContext(dispatcherProvider.ioDispatcher) {
        couponRepository.getCouponCount()
    }
}
