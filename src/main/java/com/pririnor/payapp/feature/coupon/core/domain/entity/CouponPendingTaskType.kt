package com.pririnor.payapp.feature.coupon.core.domain.entity

/**
 * Kind of a pending coupon task; id is the value stored in the couponPendingTask table.
 */
enum class CouponPendingTaskType(val id: Int) {
    ACCEPT_GIFT(1);

    companion object {
        fun fromValue(value: Int): CouponPendingTaskType = values().first { it.id == value }
    }
}
