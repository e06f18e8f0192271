/*
 * Models a serializable reward balance result with a result code, a message, several balance
 * amounts and a point list.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

/**
 * When decoding, any property missing from the input takes its default, so an absent amount reads
 * as -1, not 0.
 */
@Serializable
data class WelriTecPaymentsRewardResult(
    val resultCode: String = "",
    val resultMessage: String = "",
    val balanceAmount: Long = -1L,
    val waitingBalanceAmount: Long = -1L,
    val prepareBalanceAmount: Long = -1L,
    val exchangeableBalanceAmount: Long = -1L,
    val overseasBalanceAmount: Long = -1L,
    val overseasUnavailableBalanceAmount: Long = -1L,
    val giftAvailableBalanceAmount: Long = -1L,
    val pointInfoList: List<PayPointBalanceInfo> = emptyList(),
)
