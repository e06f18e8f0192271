/*
 * Streams one coupon paired with its brand, looked up by the order number carried inside a
 * CouponId, with the repository flow shifted onto the I/O dispatcher.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponAndBrand
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponId
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ObserveCouponAndBrandUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) :
    SuspendExecutor<ObserveCouponAndBrandUseCase.Param, Flow<CouponAndBrand?>> {
    /**
     * Wraps the id to fit the executor's single-parameter shape; only its productOrderNo is read
     * below.
     */
    data class Param(val couponId: CouponId)

    /**
     * The element type is nullable, so collectors must handle null emissions as well as found
     * values.
     */
    override suspend fun execute(param: Param): Flow<CouponAndBrand?> =
        couponRepository.observeCouponByOrder(param.couponId.productOrderNo).flowOn(dispatcherProvider.ioDispatcher)
}
