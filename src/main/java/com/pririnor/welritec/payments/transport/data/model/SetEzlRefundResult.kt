/*
 * Holds the refund details, mapping short wire keys to descriptive property names and keeping
 * every value as text.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to an empty string, so absent keys decode without error.
 */
@Serializable
data class SetEzlRefundResult(
    @SerialName("rpmMobTrNo")
    val refundTransactionNo: String = "",

    @SerialName("crtDate")
    val refundRequestDate: String = "",

    @SerialName("trBfAmt")
    val refundAmount: String = ""
)
