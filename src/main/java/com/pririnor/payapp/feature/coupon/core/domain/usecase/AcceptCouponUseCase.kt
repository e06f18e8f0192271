/*
 * Submits an FDS UUID for a coupon's product order on the IO dispatcher, then steers the pending
 * accepted-coupon sync by the outcome. A successful submit requests the sync with resetAborted set
 * to true. A failed submit aborts that sync and rethrows. Both branches key the pending task by
 * the same productOrderNo taken from the CouponId.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UnitUseCase
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponId
import com.pririnor.payapp.feature.coupon.core.support.pending.CouponPendingTaskRequester
import kotlinx.coroutines.withContext
import javax.inject.Inject

class AcceptCouponUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
    private val pendingTaskRequester: CouponPendingTaskRequester,
) : UnitUseCase<AcceptCouponUseCase.Param> {
    data class Param(
        val couponId: CouponId,
        val fdsUuid: String
    )

    override suspend fun execute(param: Param): Unit = withContext(dispatcherProvider.ioDispatcher) {
        runCatching {
            couponRepository.submitFdsUuid(param.couponId.productOrderNo, param.fdsUuid)
        }.onSuccess {
            // Runs only when submitFdsUuid returned without throwing, so the sync is never
            // requested for an order whose UUID submission failed.
            pendingTaskRequester.requestSyncAcceptedCoupon(
                productOrderNo = param.couponId.productOrderNo,
                resetAborted = true
            )
        }.onFailure {
            // Abort the pending sync before propagating the failure
            pendingTaskRequester.abortSyncAcceptedCoupon(param.couponId.productOrderNo)
            // Rethrowing is needed because runCatching would otherwise swallow the error,
            // including cancellation, and execute would return Unit as if it had succeeded.
            throw it
        }
    }
}
