/*
 * Bundles one coupon with an optional brand and its pending tasks.
 */
package com.pririnor.payapp.feature.coupon.core.domain.entity

data class CouponAndBrand(
    val coupon: Coupon,
    val brand: Brand?,
    val pendingTasks: List<CouponPendingTask>,
)
