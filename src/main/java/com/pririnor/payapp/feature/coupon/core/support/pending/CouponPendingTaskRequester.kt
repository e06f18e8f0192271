/*
 * Turns a product order number into a coupon-sync pending task and hands it to the shared
 * scheduler. Each schedule or abort is paired with the matching reset or abort use case, run on
 * the app scope. A request runs entirely inside a launched coroutine, so the reset use case
 * finishes before the scheduler sees the task. An abort reaches the scheduler at once, and only
 * its use case is deferred.
 */
package com.pririnor.payapp.feature.coupon.core.support.pending

import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponId
import com.pririnor.payapp.feature.coupon.core.domain.usecase.AbortSyncAcceptedCouponUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ResetSyncAcceptedCouponUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncAcceptedCouponUseCase
import coroutine.AppCoroutineScope
import javax.inject.Inject
import kotlinx.coroutines.launch

class CouponPendingTaskRequester @Inject constructor(
    private val appScope: AppCoroutineScope,
    private val pendingTaskScheduler: CouponPendingTaskScheduler,
    private val syncAcceptedCouponUseCase: SyncAcceptedCouponUseCase,
    private val abortSyncAcceptedCouponUseCase: AbortSyncAcceptedCouponUseCase,
    private val resetSyncAcceptedCouponUseCase: ResetSyncAcceptedCouponUseCase
) {
    fun isSyncAcceptedCouponScheduled(productOrderNo: String): Boolean {
        return pendingTaskScheduler.isPendingId(SyncAcceptedCouponPendingTask.createTaskKey(productOrderNo))
    }

    /**
     * With resetAborted true, an aborted order is cleared in both the use case and the scheduler
     * and can run again; with false, an aborted order stays blocked.
     */
    fun requestSyncAcceptedCoupon(productOrderNo: String, resetAborted: Boolean = false) {
        appScope.launch {
            if (resetAborted) {
                resetSyncAcceptedCouponUseCase.execute(CouponId(productOrderNo))
            }

            val task = createSyncAcceptedCouponTask(productOrderNo)
            pendingTaskScheduler.requestTask(task, resetAborted)
        }
    }

    fun abortSyncAcceptedCoupon(productOrderNo: String) {
        val task = createSyncAcceptedCouponTask(productOrderNo)
        pendingTaskScheduler.abort(task)
        appScope.launch {
            abortSyncAcceptedCouponUseCase.execute(CouponId(productOrderNo))
        }
    }

    private fun createSyncAcceptedCouponTask(productOrderNo: String): SyncAcceptedCouponPendingTask {
        return SyncAcceptedCouponPendingTask(productOrderNo, syncAcceptedCouponUseCase)
    }
}
