/*
 * Pairs a coupon widget card with an app widget ID.
 */
package com.pririnor.payapp.feature.coupon.core.domain.entity

data class CouponWidgetCardDbRequest(
    val appWidgetId: Int,
    val couponWidgetCard: CouponWidgetCard,
)
