/*
 * Deserializes an overseas MPM pre-payment response, mapping the JSON keys "code" and "message"
 * onto resultCode and resultMessage. Every field has a default, so missing keys yield empty
 * values. It also serves as ApiResultInfo and ErrorDetailProvider by forwarding to its own fields.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import app.payment.error.ApiResultInfo
import app.payment.error.ErrorDetailProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OverseasMpmPrePaymentResult(
    @SerialName("code")
    val resultCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    override val failCode: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    val data: OverseasMpmPrePaymentData = OverseasMpmPrePaymentData(),
    val sessionKey: String = "",
    override val failExtras: AlipayMpmFailExtras = AlipayMpmFailExtras(),
) : ApiResultInfo, ErrorDetailProvider {
    /**
     * This returns failCode, not resultCode, so ApiResultInfo callers get the fail code rather
     * than the JSON "code" value.
     */
    override val code: String
        get() = failCode
    override val message: String
        get() = resultMessage
    override val errorDetail: AlipayMpmFailExtras
        get() = failExtras
}
