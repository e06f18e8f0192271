/*
 * Models a serializable result holding lists of bank-code and refund-code entries.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either list defaults to empty when its key is missing from the input.
 */
@Serializable
data class GetEzlRefundCodeResult(
    @SerialName("\uc740\ud589\ucf54\ub4dc")
    val bankCode: List<EzlBankCodeModel> = listOf(),

    @SerialName("\ud658\ubd88\ucf54\ub4dc")
    val refundCode: List<EzlRefundCodeModel> = listOf(),
)
