/*
 * Pairs a gift card's sequence and image URL with a "giftcard" coupon navigation spec built from
 * the sequence.
 */
package com.pririnor.payapp

import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder
import app.nav.spec.CouponNavSpec

data class GiftCardBottomNotification(
        val giftSeq: Long,
        val cardImageUrl: String

) :
    PayAppMarker {
    val navFeature: FeatureNavBuilder = CouponNavSpec(type = "giftcard", techInfo = giftSeq.toString())
}
