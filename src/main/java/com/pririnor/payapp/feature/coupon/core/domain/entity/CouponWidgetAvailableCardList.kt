/*
 * Outcome of loading widget coupon cards: the card list, a finish timestamp and a success flag.
 */
package com.pririnor.payapp.feature.coupon.core.domain.entity

data class CouponWidgetAvailableCardList(
    val cardList: List<CouponWidgetCard>,
    val finishedTimestamp: Long,
    val isSuccess: Boolean
) {
    companion object {
        /**
         * Failure placeholder with no cards and timestamp -1.
         */
        val EMPTY = CouponWidgetAvailableCardList(
            cardList = emptyList(),
            finishedTimestamp = -1,
            isSuccess = false
        )
    }
}
