package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 페이 포인트 상세 정보 결과 데이터
 *
 * @property naverPointAmount : Long
 * @property availableNaverPointAmount : Long
 * @property availableAmountDiffer : Boolean
 * @property payMoney : WelriTecPaymentsPayMoneyResult
 * @property reward : WelriTecPaymentsRewardResult
 * @property pointPriority : List<String>
 * @property linkResult : WelriTecPaymentsLinkResult
 */
@Serializable
data class WelriTecPaymentsPointDetailResult(
    val naverPointAmount: Long = -1,
    val availableNaverPointAmount: Long = -1,
    val availableAmountDiffer: Boolean = false,
    @SerialName("paymoney")
    val payMoney: WelriTecPaymentsPayMoneyResult = WelriTecPaymentsPayMoneyResult(),
    val reward: WelriTecPaymentsRewardResult = WelriTecPaymentsRewardResult(),
    val pointPriority: List<String> = listOf(),
    @SerialName("link")
    val linkResult: WelriTecPaymentsLinkResult = WelriTecPaymentsLinkResult(),
    @SerialName("overseasBalanceInfo")
    val overseasCurrency: WelriTecPaymentsOverseasCurrency = WelriTecPaymentsOverseasCurrency(),
    val voucherGroups: List<WelriTecPaymentsVoucherGroupModel> = listOf(),
) {}
