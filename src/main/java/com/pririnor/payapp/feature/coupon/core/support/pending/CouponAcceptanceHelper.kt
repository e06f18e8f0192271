/*
 * Decides, from a coupon's pending-task list and its receiving status, whether accepting a gifted
 * coupon still needs the user's attention. Each check scans pendingTasks for ACCEPT_GIFT tasks in
 * one status. needsAttention combines a scheduled-accept check, a max-retry check and an
 * awaiting-approval check. The first two are skipped when the gift view model reports the coupon's
 * productOrderNo as a pending task. The object keeps no state, so callers pass the UI model and
 * view model on every call.
 */
package com.pririnor.payapp.feature.coupon.core.support.pending

import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponPendingTaskStatus
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponPendingTaskType
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponReceivingStatus
import com.pririnor.payapp.feature.coupon.core.ui.CouponGiftViewModel
import coupon.ui.model.CouponAndBrandUiModel

object CouponAcceptanceHelper {

    /**
     * Looks up the coupon's productOrderNo in the gift view model; a true result turns off both
     * the scheduled-accept case and the max-retry case in needsAttention.
     */
    private fun isGiftAccepted(
        couponAndBrand: CouponAndBrandUiModel,
        giftViewModel: CouponGiftViewModel
    ): Boolean = giftViewModel.isPendingTask(couponAndBrand.coupon.productOrderNo)

    /**
     * 예약 수락 태스크(WAIT_FOR_SCHEDULE) 존재 여부
     */
    fun hasScheduledAccept(couponAndBrand: CouponAndBrandUiModel): Boolean {
        return couponAndBrand.pendingTasks.any {
            it.type == CouponPendingTaskType.ACCEPT_GIFT &&
                it.status == CouponPendingTaskStatus.WAIT_FOR_SCHEDULE
        }
    }

    /**
     * 최대 재시도 실패 여부 (수락 태스크)
     */
    fun isMaxRetryNotAccepted(
        couponAndBrand: CouponAndBrandUiModel,
        giftViewModel: CouponGiftViewModel
    ): Boolean {
        val hasMaxRetry = hasMaxRetryFailure(couponAndBrand)
        return hasMaxRetry && !isGiftAccepted(couponAndBrand, giftViewModel)
    }

    /**
     * 수락 취소 실패 여부 (FAIL_ABORTED)
     */
    fun hasAcceptAborted(couponAndBrand: CouponAndBrandUiModel): Boolean {
        // needsAttention does not use this check, so an aborted accept task by itself does not
        // mark the coupon as needing attention.
        return couponAndBrand.pendingTasks.any {
            it.type == CouponPendingTaskType.ACCEPT_GIFT &&
                it.status == CouponPendingTaskStatus.FAIL_ABORTED
        }
    }

    /**
     * 관심이가는 경우
     */
    fun needsAttention(
        couponAndBrand: CouponAndBrandUiModel,
        giftViewModel: CouponGiftViewModel
    ): Boolean {
        // Checks run in order and return on the first match; for example, a WAIT_FOR_SCHEDULE
        // accept task with no pending entry in the view model returns true before the later checks
        // run.
        if (hasScheduledAccept(couponAndBrand) && !isGiftAccepted(
                couponAndBrand,
                giftViewModel
            )
        ) return true
        if (isMaxRetryNotAccepted(couponAndBrand, giftViewModel)) return true
        if (isAwaitingAcceptTask(couponAndBrand)) return true
        return false
    }

    /**
     * 승인 대기 중이지만 ACCEPT_GIFT 태스크가 없는 경우
     */
    fun isAwaitingAcceptTask(couponAndBrand: CouponAndBrandUiModel): Boolean {
        // Only coupons in WAIT_FOR_APPROVAL qualify; for such a coupon an empty pendingTasks list
        // gives true, because none is true on an empty list.
        if (couponAndBrand.coupon.receivingStatus != CouponReceivingStatus.WAIT_FOR_APPROVAL) {
            return false
        }
        return couponAndBrand.pendingTasks.none {
            it.type == CouponPendingTaskType.ACCEPT_GIFT
        }
    }

    /**
     * 최대 재시도 실패 여부
     */
    fun hasMaxRetryFailure(couponAndBrand: CouponAndBrandUiModel): Boolean {
        return couponAndBrand.pendingTasks.any {
            it.type == CouponPendingTaskType.ACCEPT_GIFT &&
                it.status == CouponPendingTaskStatus.FAIL_MAX_RETRY
        }
    }
}
