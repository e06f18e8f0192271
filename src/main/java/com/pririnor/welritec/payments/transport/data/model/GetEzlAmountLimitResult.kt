package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every limit has a default, so absent keys still decode; amounts stay as unparsed strings.
 */
@Serializable
data class GetEzlAmountLimitResult(
    // 1회 충전 한도 금액
    @SerialName("dfr1ChargLimitAmt")
    val oneTimeChargeLimitAmount: String = "",

    // 1일 충전 누적 한도 금액
    @SerialName("d1TotChargLimitBam")
    val dailyChargeLimitAmount: String = "",

    // 1개월 충전 누적 한도 금액
    @SerialName("b1mTotChargLimitBam")
    val monthlyChargeLimitAmount: String = ""
)
