/*
 * Defines the local store that links app widget ids to coupon records. It can remove, look up and
 * insert a link, and it can check whether another user has a card for an id.
 */
package com.pririnor.payapp.feature.coupon.core.data

import com.pririnor.payapp.feature.coupon.core.data.local.widget.CouponAndAppWidgetIdModel
import com.pririnor.payapp.feature.coupon.core.data.local.widget.CouponAppWidgetIdModel

interface CouponWidgetLocalDataSource2 {
    suspend fun removeWidgetCard(appWidgetId: Int)
    /**
     * Returns null when no record exists for the given appWidgetId.
     */
    suspend fun findWidgetCard(appWidgetId: Int): CouponAndAppWidgetIdModel?
    suspend fun insertWidgetCard(couponWidgetModel: CouponAppWidgetIdModel)
    suspend fun hasAnotherUserWidgetCard(appWidgetId: Int): Boolean
}
