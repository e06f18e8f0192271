/*
 * Serializable record of one received remit, carrying the amount both as a Long and as display
 * text; every field has a default, so missing keys decode with seq as -1 and strings empty.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class VelsaTroReceivedModel(
    val remitId: String = "",
    val seq: Long = -1,
    val amount: Long = 0,
    val senderName: String = "",
    val senderMessage: String = "",
    val profileImageUrl: String = "",
    val receiveUrl: String = "",
    val displayAmount: String = "",
)
