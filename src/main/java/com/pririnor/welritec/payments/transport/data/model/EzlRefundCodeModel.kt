/*
 * Maps a refund reason code and its message to the JSON keys named in SerialName; because both
 * fields have defaults, missing keys still decode.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EzlRefundCodeModel(
    @SerialName("환불사유코드")
    val refundReasonCode: String = "",
    @SerialName("환불사유")
    val refundReasonMessage: String = "",
)
