/*
 * Maps the short JSON keys rtncd, rtnmsg and response onto readable property names.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode as -1, empty strings or a default-constructed
 * model rather than failing.
 */
@Serializable
data class NPayMoneyMemberInfoResult(
    @SerialName("rtncd")
    val resultCode: Long = -1,
    @SerialName("rtnmsg")
    val resultMessage: String = "",
    @SerialName("response")
    val response: NPayMoneyMemberInfoModel = NPayMoneyMemberInfoModel(),
    @SerialName("paymoneyAffiliateBankName")
    val payMoneyAffiliateBankName: String = ""
)
