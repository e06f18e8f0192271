/*
 * Closed set of card states: used, expired, or not used with remaining days.
 */
package com.pririnor.payapp.feature.coupon.core.domain.entity

sealed class CouponWidgetCardStatus {
    object Used : CouponWidgetCardStatus()
    data class NotUsed(val remainDays: Int) : CouponWidgetCardStatus()
    object Expired : CouponWidgetCardStatus()
}
