/*
 * Pending coupon task for a product order, with its retry count and status.
 */
package com.pririnor.payapp.feature.coupon.core.domain.entity

data class CouponPendingTask(
    val productOrderNo: String,
    val type: CouponPendingTaskType,
    val retryCount: Int,
    val status: CouponPendingTaskStatus
)
