/*
 * Links a gift id and product order number to sender and optional message.
 */
package com.pririnor.payapp.feature.coupon.core.domain.entity

data class CouponGiftInfo(
    val id: String,
    val productOrderNo: String,
    val senderName: String,
    val message: String?,
)
