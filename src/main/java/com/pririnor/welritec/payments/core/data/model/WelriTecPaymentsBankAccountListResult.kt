/*
 * Holds the parsed response to a bank account list request and exposes it through ApiResultInfo.
 * Every property has a default, so a missing JSON key yields an empty string, an empty list, null,
 * or a default object.
 */
package com.pririnor.welritec.payments.core.data.model

import app.payment.error.ApiResultInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WelriTecPaymentsBankAccountListResult(
    @SerialName("resultCode")
    val resultCode: String = "",
    @SerialName("resultMessage")
    override val resultMessage: String = "",
    @SerialName("isAgreedOpenBank")
    val isAgreedOpenBank: Boolean? = null,
    @SerialName("failCode")
    override val failCode: String = "",
    @SerialName("acctList")
    val acctList: List<WelriTecPaymentsBankAccountModel> = emptyList(),
    @SerialName("accountRegisterUrl")
    val accountRegisterUrl: String = "",
    @SerialName("paymoneyInfo")
    val paymoneyInfo: WelriTecPaymentsPayMoneyMemberInfoResult = WelriTecPaymentsPayMoneyMemberInfoResult(),
    @SerialName("exposureInfo")
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo
) : ApiResultInfo {
    /**
     * Reports failCode rather than resultCode, so resultCode can only be read directly.
     */
    override val code: String get() = failCode
    override val message: String get() = resultMessage
}
