/*
 * Builds the deep link a coupon widget card opens. A card without an order number leads to the
 * coupon menu; otherwise the order number and the card's position in its group fill the coupon
 * template.
 */
package com.pririnor.payapp.feature.coupon.ui.widget.remoteviews

import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponWidgetCard

object CouponWidgetDeepLinks {
    const val DEEP_LINK_COUPON_TEMPLATE =
        "samplewallet://showservicemenu?menuName=payment&subMenuName=coupon&modelId=%s&index=%s&couponType=online"
    const val DEEP_LINK_MENU = "samplewallet://showservicemenu?menuName=payment&subMenuName=coupon"

    /**
     * For example, order "A1" with idxOfGroup 2 gives `modelId=A1&index=2`, while an empty order
     * number returns `DEEP_LINK_MENU` unchanged.
     */
    fun buildDeepLink(couponWidgetCard: CouponWidgetCard): String {
        return if (couponWidgetCard.couponOrderNo.isEmpty()) {
            DEEP_LINK_MENU
        } else {
            DEEP_LINK_COUPON_TEMPLATE.format(
                couponWidgetCard.couponOrderNo,
                couponWidgetCard.idxOfGroup
            )
        }
    }
}
