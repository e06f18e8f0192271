/*
 * Models a decoded pay-money member-info reply with a result code and message, a nested member
 * model, and the affiliate bank's names and logo URLs.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when any key is missing, leaving resultCode
 * at -1 and the strings empty.
 */
@Serializable
data class WelriTecPaymentsPayMoneyMemberInfoResult(
    @SerialName("rtncd") val resultCode: Long = -1L,
    @SerialName("rtnmsg") val resultMessage: String = "",
    val response: WelriTecPaymentsPayMoneyMemberInfoModel = WelriTecPaymentsPayMoneyMemberInfoModel(),
    @SerialName("paymoneyAffiliateBankName") val payMoneyAffiliateBankName: String = "",
    val paymoneyAffiliateBankNickname: String = "",
    val paymoneyAffiliateBankLogoUrl: String = "",
    val paymoneyAffiliateBankBlackLogoUrl: String = "",
)
