/*
 * Pairs an authentication level with a string identifier for a coupon.
 */
package com.pririnor.payapp.feature.coupon.core.domain.entity

data class CouponFdsStatus(
    val authLevel: CouponFdsAuthLevel,
    val uuid: String,
)
