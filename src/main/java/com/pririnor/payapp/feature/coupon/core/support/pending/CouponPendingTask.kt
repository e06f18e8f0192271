package com.pririnor.payapp.feature.coupon.core.support.pending

/** A unit of background work the CouponPendingTaskScheduler runs, retries or drops. */
interface CouponPendingTask {
    /** Identifies the task; requests with the same key share one scheduled run. */
    fun taskKey(): String

    suspend fun execute(): Result

    enum class Result { SUCCESS, RETRY, FAIL }
}
