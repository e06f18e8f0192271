/*
 * Holds one gift card record as decoded from a remote source, covering sender, receiver, item,
 * price, display images and colors, status and dates, with the nullable fields marking values that
 * may be absent.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

/**
 * The generated serializer requires every property when decoding, since none has a default value.
 * Under the default Json settings, a nullable field must still be present, although null is
 * accepted.
 */
@Serializable
class GiftCardDto(
    val giftSeq: Long,
    val senderChnl:String,
    val senderId:String,
    val senderName:String,
    val senderNickname: String,
    val senderNick: String,
    val sendMessage:String,
    val receiverChnl: String,
    val receiverId: String,
    val receiverType: String,
    val receiverInfo:String?,
    val receiverNickname: String,
    val cpid: String,
    val itemid: String,
    val itemPrice: Long,
    val url: String,
    val logoResUrl:String?,
    val plateResUrl:String?,
    val squarePlateResUrl:String?,
    val itemLabelColorCode:String?,
    val itemPriceColorCode:String?,
    val status: String,
    val sendYMDT: String,
    val resultYMDT: String?,
    val expirationDate: String?,
    val expirationMonth: String?,
    val expirationDay: String?,
    val remainingDate: String?,
)
