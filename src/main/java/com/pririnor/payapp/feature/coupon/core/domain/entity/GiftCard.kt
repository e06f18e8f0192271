/*
 * Holds one received gift card as immutable data: item identity and price, optional artwork and
 * color codes, its status, sender details and message, and three Long timestamps.
 */
package com.pririnor.payapp.feature.coupon.core.domain.entity

data class GiftCard(
    val giftSeq: Long,
    val itemId: String,
    val price: Long,
    val thumbnailUrl: String,
    val logoUrl: String?,
    val plateUrl: String?,
    val squarePlateResUrl: String?,
    val itemLabelColorCode: String?,
    val itemPriceColorCode: String?,

    val status: GiftCardStatus,

    val senderId: String,
    val senderName: String,
    val senderNickname: String,
    val sendMessage: String,

    val sentDateTime: Long,
    val lastUpdateDateTime: Long,
    val acceptanceDeadlineDateTime: Long
)
