/*
 * Holds a decoded pay-money response with result fields, a coin type, domestic and overseas
 * balance and available amounts, and a received amount.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each amount defaults to -1, so an absent key decodes as -1 rather than 0, which stays apart from
 * a real zero balance; strings default to empty.
 */
@Serializable
data class PayMoneyResult(
    @SerialName("resultCode") val resultCode: String = "",
    @SerialName("resultMessage") val resultMessage: String = "",
    @SerialName("coinType") val coinType: String = "",
    @SerialName("balanceAmount") val balanceAmount: Long = -1,
    @SerialName("overseasBalanceAmount") val overseasBalanceAmount: Long = -1,
    @SerialName("availableAmount") val availableAmount: Long = -1,
    @SerialName("overseasAvailableAmount") val overseasAvailableAmount: Long = -1,
    @SerialName("receivedAmount") val receivedAmount: Long = -1,
    @SerialName("renewYn") val renewYn: String = ""
)
