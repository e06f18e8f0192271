/*
 * Typed wrapper for a product order number, usually held as the bare String at runtime.
 */
package com.pririnor.payapp.feature.coupon.core.domain.entity

import kotlin.jvm.JvmInline

@JvmInline
value class CouponId(
    val productOrderNo: String,
)
