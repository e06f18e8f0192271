/*
 * Decoded transaction record; the serialized key "id" fills transactionId, and missing fields take
 * defaults, with payMemberNo set to -1.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NPayExQrTransactionIdData(
    @SerialName("id") val transactionId: String = "",
    val payMemberNo: Long = -1,
    val payMethodType: String = "",
)
