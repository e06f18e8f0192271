/*
 * Serializable model of a point detail response, grouping point amounts, pay money, reward, point
 * priority order, link data and optional overseas balance into one object.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys decode to -1 amounts, false, an empty list or empty
 * nested results, and the overseas balance stays null.
 */
@Serializable
data class NPayPointDetailResult(
    val naverPointAmount: Long = -1,
    val availableNaverPointAmount: Long = -1,
    val availableAmountDiffer: Boolean = false,
    @SerialName("paymoney")
    val payMoney: PayMoneyResult = PayMoneyResult(),
    val reward: RewardResult = RewardResult(),
    val pointPriority: List<String> = emptyList(),
    @SerialName("link")
    val linkResult: LinkResult = LinkResult(),
    @SerialName("overseasBalanceInfo")
    val overseasCurrency: OverseasCurrency? = null,
)
