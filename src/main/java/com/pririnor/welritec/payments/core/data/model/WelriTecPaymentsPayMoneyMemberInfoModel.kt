/*
 * Serializable member-info payload whose bankCode property maps to the JSON key memberType;
 * missing keys decode to their defaults.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WelriTecPaymentsPayMoneyMemberInfoModel(
    val version: String = "",
    val account: String = "",
    @SerialName("memberType") val bankCode: String = "",
    val accountNo: String = "",
)
