/*
 * Records the outcome of syncing an accepted coupon as a pending-task entry in the coupon
 * repository, with all work on the IO dispatcher. Each call first rejects an aborted task, then
 * loads or creates the task model and calls cancelPendingTask with the order number. The stored
 * copy is marked SUCCESS, or gets a higher retry count with WAIT_FOR_SCHEDULE and a
 * RecoverableException, or is marked FAIL_MAX_RETRY once the count reaches 10.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import com.pririnor.payapp.common.support.RecoverableException
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.support.UnitUseCase
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponId
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponPendingTaskStatus
import com.pririnor.payapp.feature.coupon.core.support.pending.CouponPendingTaskUtil
import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SyncAcceptedCouponUseCase @Inject constructor(
    private val authSession: AuthSession,
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : UnitUseCase<CouponId> {
    override suspend fun execute(param: CouponId): Unit = withContext(dispatcherProvider.ioDispatcher) {
        // check throws IllegalStateException, so an aborted task ends the call before any task
        // model is read or written.
        check(CouponPendingTaskUtil.isAbortedSyncAcceptedPendingTask(couponRepository, param).not()) {
            "Failed to sync accepted coupon(productOrderNo : ${param.productOrderNo}). Aborted."
        }

        val pendingTaskModel = CouponPendingTaskUtil.getOrCreateSyncAcceptedCouponPendingTaskModel(authSession, couponRepository, param)
        // Retry is allowed up to 10 attempts; afterwards the task is marked as failed.
        if (pendingTaskModel.retryCount < 10) {
            runCatching {
                couponRepository.cancelPendingTask(param.productOrderNo)
            }.onSuccess {
                couponRepository.addPendingTask(
                    pendingTaskModel.copy(
                        status = CouponPendingTaskStatus.SUCCESS.id
                    )
                )
            }.onFailure { exception ->
                couponRepository.addPendingTask(
                    pendingTaskModel.copy(
                        retryCount = pendingTaskModel.retryCount + 1,
                        status = CouponPendingTaskStatus.WAIT_FOR_SCHEDULE.id,
                    )
                )
                // The task is saved before rethrowing, so a stored count of 9 becomes 10, and the
                // next call takes the FAIL_MAX_RETRY branch instead of calling the repository
                // again.
                throw RecoverableException(exception)
            }
        } else {
            couponRepository.addPendingTask(
                pendingTaskModel.copy(
                    status = CouponPendingTaskStatus.FAIL_MAX_RETRY.id
                )
            )

            throw IllegalStateException("Failed to sync accepted coupon(productOrderNo : ${param.productOrderNo}). Exceeds max retry count (10).")
        }
    }
}
