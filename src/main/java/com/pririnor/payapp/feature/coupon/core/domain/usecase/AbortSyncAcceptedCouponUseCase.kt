/*
 * Takes a pending task model for the coupon id from CouponPendingTaskUtil, passing the auth
 * session and repository. It sets the status on a copy to the aborted-failure id and hands that
 * copy to the same repository. All of this runs on the IO dispatcher.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase

import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.support.UnitUseCase
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponId
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponPendingTaskStatus
import com.pririnor.payapp.feature.coupon.core.support.pending.CouponPendingTaskUtil
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.coupon.CouponRepository

class AbortSyncAcceptedCouponUseCase @Inject constructor(
    private val authSession: AuthSession,
    private val dispatcherProvider: DispatcherProvider,
    private val couponRepository: CouponRepository,
) : UnitUseCase<CouponId> {

    override suspend fun execute(param: CouponId) {
        // The lookup and the write both run inside this block, so they happen off the caller's
        // dispatcher, and execute suspends until the write returns.
        withContext(dispatcherProvider.ioDispatcher) {
            // Marks the pending sync-accepted task of this coupon as aborted
            val pendingTask = CouponPendingTaskUtil.getOrCreateSyncAcceptedCouponPendingTaskModel(
                authSession,
                couponRepository,
                param
            ).copy(
                status = CouponPendingTaskStatus.FAIL_ABORTED.id
            )
            // The abort is recorded only by this call, because the status change above exists only
            // on the copied model until it is stored.
            couponRepository.addPendingTask(pendingTask)
        }
    }
}
