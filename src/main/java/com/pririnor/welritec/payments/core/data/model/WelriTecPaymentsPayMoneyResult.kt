/*
 * Decodes a pay-money result with kotlinx.serialization, each JSON key mapped to its same-named
 * property; defaults let absent keys decode without error.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent amounts become -1 and absent text becomes empty, so a missing amount differs from a real
 * zero.
 */
@Serializable
data class WelriTecPaymentsPayMoneyResult(
    @SerialName("resultCode")
    val resultCode: String = "",
    @SerialName("resultMessage")
    val resultMessage: String = "",
    @SerialName("coinType")
    val coinType: String = "",
    @SerialName("balanceAmount")
    val balanceAmount: Long = -1,
    @SerialName("overseasBalanceAmount")
    val overseasBalanceAmount: Long = -1,
    @SerialName("availableAmount")
    val availableAmount: Long = -1,
    @SerialName("overseasAvailableAmount")
    val overseasAvailableAmount: Long = -1,
    @SerialName("receivedAmount")
    val receivedAmount: Long = -1,
    @SerialName("renewYn")
    val renewYn: String = "",
)
