/*
 * Defines the repository contract for coupon widget cards, keyed by app widget id and working on
 * CouponWidgetCard domain objects.
 */
package com.pririnor.payapp.feature.coupon.core.data

import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponWidgetCard

interface CouponWidgetRepository {
    suspend fun hasAnotherUserWidgetCard(appWidgetId: Int): Boolean
    suspend fun removeWidgetCard(appWidgetId: Int)
    /**
     * Returns null when the widget has no card that can be resolved.
     */
    suspend fun findWidgetCard(appWidgetId: Int): CouponWidgetCard?
    suspend fun addWidgetCard(appWidgetId: Int, couponWidgetCard: CouponWidgetCard)
}
