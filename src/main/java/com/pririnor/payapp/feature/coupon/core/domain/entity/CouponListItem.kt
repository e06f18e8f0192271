/*
 * Closed set of coupon list rows: a promotion entry holding display and link strings, plus two
 * marker rows carrying no data.
 */
package com.pririnor.payapp.feature.coupon.core.domain.entity

sealed class CouponListItem {
    data class Entity(
        val seq: String,
        val logoImageUrl: String,
        val promotionName: String,
        val exposeTitle: String,
        val promotionColor: String,
        val linkUrl: String,
    ) : CouponListItem()

    data object ViewMerchants: CouponListItem()
    data object ViewMore: CouponListItem()
}
