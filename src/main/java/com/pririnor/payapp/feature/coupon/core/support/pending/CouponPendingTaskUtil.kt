/*
 * Finds or records the gift-acceptance pending task for a coupon order number in the repository,
 * and checks whether such a task was aborted. getOrCreate looks up a WAIT_FOR_SCHEDULE task of
 * type ACCEPT_GIFT. If that lookup yields nothing or throws, it adds one with retry count zero for
 * the signed-in user, then reads it again. The abort check queries the same task type under
 * FAIL_ABORTED instead.
 */
package com.pririnor.payapp.feature.coupon.core.support.pending

import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.auth.requireAuthenticated
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponId
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponPendingTaskStatus
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponPendingTaskStatus.FAIL_ABORTED
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponPendingTaskStatus.WAIT_FOR_SCHEDULE
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponPendingTaskType.ACCEPT_GIFT
import app.coupon.model.CouponPendingTask as CouponPendingTaskModel
import app.coupon.CouponRepository

object CouponPendingTaskUtil {
    /**
     * 선물받은 쿠폰에 대한 sync-accepted 동기화 태스크를 저장소에 추가 (오류는 무시)
     */
    private suspend fun createSyncAcceptedCouponPendingTaskModel(
        authSession: AuthSession,
        couponRepository: CouponRepository,
        productOrderNo: CouponId,
    ) {
        // Any failure here is swallowed, including one from requireAuthenticated or from the
        // repository insert, so the caller only notices it if the follow-up read fails.
        runCatching {
            couponRepository.addPendingTask(
                CouponPendingTaskModel(
                    productOrderNo = productOrderNo.productOrderNo,
                    type = ACCEPT_GIFT.id,
                    retryCount = 0, //초기값
                    status = WAIT_FOR_SCHEDULE.id,
                    userKey = authSession.requireAuthenticated().idNo,
                )
            )
        }
    }

    /**
     * 조회/생성 이후 [productOrderNo]에 대한 sync-accepted 태스크 반환
     */
    suspend fun getOrCreateSyncAcceptedCouponPendingTaskModel(
        authSession: AuthSession,
        couponRepository: CouponRepository,
        productOrderNo: CouponId
    ): CouponPendingTaskModel {
        // A lookup that throws is treated the same as a missing task, so a read error also leads
        // to an insert attempt.
        if (getSyncAcceptedCouponPendingTaskModelOrNull(couponRepository, productOrderNo) == null) {
            createSyncAcceptedCouponPendingTaskModel(authSession, couponRepository, productOrderNo)
        }
        // This read is not wrapped in runCatching, so any exception it throws reaches the caller.
        return getCouponPendingTaskModel(couponRepository, productOrderNo)
    }

    /**
     * [productOrderNo]에 대한 sync-accepted 태스크 반환
     */
    private suspend fun getCouponPendingTaskModel(
        couponRepository: CouponRepository,
        productOrderNo: CouponId,
        status: CouponPendingTaskStatus = WAIT_FOR_SCHEDULE,
    ) = couponRepository.getPendingTask(
        productOrderNo.productOrderNo,
        ACCEPT_GIFT,
        status
    )

    /**
     * [productOrderNo]에 대한 sync-accepted 태스크 반환 (오류는 무시)
     */
    private suspend fun getSyncAcceptedCouponPendingTaskModelOrNull(
        couponRepository: CouponRepository,
        productOrderNo: CouponId,
    ) = runCatching { getCouponPendingTaskModel(couponRepository, productOrderNo) }.getOrNull()

    /**
     * 동기화 중단된 sync-accepted 태스크인지 여부 반환
     */
    suspend fun isAbortedSyncAcceptedPendingTask(couponRepository: CouponRepository, productOrderNo: CouponId): Boolean {
        // Only a lookup that completes under FAIL_ABORTED yields true; any thrown exception,
        // whatever its cause, yields false.
        return runCatching {
            getCouponPendingTaskModel(couponRepository, productOrderNo, FAIL_ABORTED)
        }.isSuccess //존재하면 중단된 pending task 임을 나타냄
    }

}
