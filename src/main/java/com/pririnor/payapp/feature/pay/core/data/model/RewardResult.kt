/*
 * Serializable reward result with a code, message, several balance amounts and a list of point
 * balances.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import com.pririnor.welritec.payments.core.data.model.PayPointBalanceInfo
import kotlinx.serialization.Serializable

/**
 * All fields have defaults, so absent keys decode as empty strings, -1 amounts or an empty list.
 */
@Serializable
data class RewardResult(
	val resultCode: String = "",
	val resultMessage: String = "",
	val balanceAmount: Long = -1,
	val waitingBalanceAmount: Long = -1,
	val prepareBalanceAmount: Long = -1,
	val exchangeableBalanceAmount: Long = -1,
	val overseasBalanceAmount: Long = -1,
	val overseasUnavailableBalanceAmount: Long = -1,
	val pointInfoList: List<PayPointBalanceInfo> = emptyList(),
) {
	companion object
}
