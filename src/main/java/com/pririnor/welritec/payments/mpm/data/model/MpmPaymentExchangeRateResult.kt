/*
 * Holds the decoded response of a payment exchange-rate lookup, with every field defaulted so
 * absent JSON keys become empty strings or zeros. It meets ApiResultInfo by routing code to
 * failCode and message to resultMessage.
 */
package com.pririnor.welritec.payments.mpm.data.model

import app.payment.error.ApiResultInfo
import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MpmPaymentExchangeRateResult(
    @SerialName("code")
    val resultCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    @SerialName("failCode")
    override val failCode: String = "",
    @SerialName("exposureInfo")
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    @SerialName("currency")
    val currency: String = "",
    @SerialName("amount")
    val amount: Long = 0L,
    @SerialName("estimatedKrwAmount")
    val estimatedKrwAmount: Long = 0L,
    @SerialName("ttSellingRate")
    val ttSellingRate: Double = 0.0,
    @SerialName("exchangeFee")
    val exchangeFee: Double = 0.0,
    @SerialName("crossBorderFee")
    val crossBorderFee: Double = 0.0,
) : ApiResultInfo {
    /**
     * Returns failCode, not resultCode from JSON "code", so ApiResultInfo consumers see the
     * failure code, empty when absent.
     */
    override val code: String
        get() = failCode

    override val message: String
        get() = resultMessage
}
