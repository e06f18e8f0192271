/*
 * Gift details for a coupon, decoded from JSON through kotlinx.serialization.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so every key must be present to decode; the JSON key playerId fills
 * playerKey.
 */
@Serializable
data class CouponGiftInfoResponse(
    @SerialName("playerId")
    val playerKey: String,
    val senderName: String,
    val cardComment: String,
    val useCardComment: Boolean,
    val receiverName: String
)
