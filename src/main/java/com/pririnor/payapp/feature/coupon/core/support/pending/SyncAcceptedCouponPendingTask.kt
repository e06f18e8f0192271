/*
 * Wraps one gift-acceptance sync for a single order number as a pending task. It runs the use case
 * and turns the outcome into a success, retry or fail result.
 */
package com.pririnor.payapp.feature.coupon.core.support.pending

import com.pririnor.payapp.common.support.RecoverableException
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponId
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncAcceptedCouponUseCase

class SyncAcceptedCouponPendingTask(
    private val productOrderNo: String,
    private val syncAcceptedCouponUseCase: SyncAcceptedCouponUseCase,
) : CouponPendingTask {

    override fun taskKey(): String = createTaskKey(productOrderNo)

    override suspend fun execute(): CouponPendingTask.Result {
        // Every throwable from building the CouponId or running the use case is caught here and
        // then sorted below.
        val throwable = runCatching {
            val id = CouponId(productOrderNo)
            syncAcceptedCouponUseCase.execute(id)
        }.exceptionOrNull()

        return when {
            throwable == null -> CouponPendingTask.Result.SUCCESS
            throwable is RecoverableException -> CouponPendingTask.Result.RETRY
            else -> CouponPendingTask.Result.FAIL
        }
    }

    companion object {
        fun createTaskKey(productOrderNo: String): String {
            // For order number A1 the key is SyncAcceptedCouponPendingTask#A1, and it can be built
            // without an instance.
            return "SyncAcceptedCouponPendingTask#$productOrderNo"
        }
    }
}
