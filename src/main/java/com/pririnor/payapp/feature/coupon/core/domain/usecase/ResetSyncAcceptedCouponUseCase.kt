/*
 * Re-queues the sync-accepted pending task for one coupon. It first gets the existing task for
 * that coupon, or creates one, through CouponPendingTaskUtil using the current auth session. It
 * then stores a copy of that task with a new status. All repository work runs on the IO
 * dispatcher.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import app.coupon.CouponRepository
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.support.UnitUseCase
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponId
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponPendingTaskStatus
import com.pririnor.payapp.feature.coupon.core.support.pending.CouponPendingTaskUtil
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ResetSyncAcceptedCouponUseCase @Inject constructor(
    private val authSession: AuthSession,
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : UnitUseCase<CouponId> {

    override suspend fun execute(param: CouponId) {
        withContext(context = dispatcherProvider.ioDispatcher) {
            val pendingTask = CouponPendingTaskUtil.getOrCreateSyncAcceptedCouponPendingTaskModel(
                authSession,
                couponRepository,
                param
            )
            // The copy keeps every other field of the fetched or created task and replaces only
            // the status with the WAIT_FOR_SCHEDULE id, so the stored task gets that status
            // whatever its earlier one was.
            couponRepository.addPendingTask(pendingTask.copy(status = CouponPendingTaskStatus.WAIT_FOR_SCHEDULE.id))
        }
    }
}
