/*
 * Holds a badge's text and its text and background colors, all as strings.
 */
package com.pririnor.payapp.feature.coupon.core.domain.entity

data class NearbyCouponBadge(
    val text: String,
    val textColor: String,
    val backgroundColor: String,
)
