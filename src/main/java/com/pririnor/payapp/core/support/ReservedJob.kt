package com.pririnor.payapp.core.support

import kotlinx.coroutines.Job

/**
 * 예약된 [Job] 하나의 lifecycle(claim/reserve/release)을 캡슐화한다.
 *
 * 호출자는 아래 세 단계로 예약을 다룬다.
 *
 *  1. [tryClaim] 또는 [isBusy] 로 "지금 이 채널에 새로 예약해도 되는가?" 를 판정한다.
 *  2. [reserve] 로 실제 [Job] 을 붙인다 (claim 해제 + Job 보관).
 *  3. [release] 로 상태와 Job 을 함께 정리한다.
 *
 * 이 클래스는 다음을 보장한다.
 *  - [release] 는 살아있는 [Job] 을 자동으로 [Job.cancel] 한다 (호출자가 별도 cancel 을 부르지 않게 함).
 *  - [tryClaim] 은 idle 상태에서만 claim 한다 (중복 예약 방지).
 */
class ReservedJob {

    private var claimed: Boolean = false
    private var job: Job? = null

    /** 예약 대기(claim 됨) 또는 실제 작업 수행 중이면 true. */
    fun isBusy(): Boolean = claimed || job != null

    /** 아무 예약/작업도 없으면 true. */
    fun isIdle(): Boolean = !isBusy()

    /**
     * idle 상태일 때만 claim 한다. 이미 busy 면 아무것도 하지 않고 false 를 반환.
     */
    fun tryClaim(): Boolean {
        // A finished Job still counts as busy until release clears it, so a new claim waits for
        // release.
        if (isBusy()) return false
        claimed = true
        return true
    }

    /**
     * 실제 [Job] 을 등록한다 (claim 상태를 해제하고 Job 보관).
     */
    fun reserve(reservedJob: Job) {
        // Does not require a prior claim; a Job held already is replaced without cancelling it.
        claimed = false
        job = reservedJob
    }

    /**
     * 예약을 해제한다. 살아있는 [Job] 이 있으면 [Job.cancel] 로 종료하고,
     * claim 상태도 함께 해제한다.
     */
    fun release() {
        claimed = false
        // Only active Jobs are cancelled; completed or cancelled ones are just dropped.
        job?.takeIf { it.isActive }?.cancel()
        job = null
    }
}
