package com.pririnor.payapp.feature.coupon.core.domain.entity

/**
 * State of a pending coupon task; id is the value stored in the couponPendingTask table.
 */
enum class CouponPendingTaskStatus(val id: Int) {
    WAIT_FOR_SCHEDULE(0),
    SUCCESS(1),
    FAIL_MAX_RETRY(2),
    FAIL_ABORTED(3);

    companion object {
        fun fromValue(value: Int): CouponPendingTaskStatus = values().first { it.id == value }
    }
}
