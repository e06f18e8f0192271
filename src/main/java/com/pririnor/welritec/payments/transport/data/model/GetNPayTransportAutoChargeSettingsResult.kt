/*
 * Carries a decoded auto-charge settings response and exposes its failure code and message through
 * ApiResultInfo; the JSON key "message" fills resultMessage, and every field has a default, so
 * missing keys still decode.
 */
package com.pririnor.welritec.payments.transport.data.model

import app.payment.error.ApiResultInfo
import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetNPayTransportAutoChargeSettingsResult(
    override val failCode: String = "",
    @SerialName("message") override val resultMessage: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    val data: GetNPayTransportAutoChargeSettingsData = GetNPayTransportAutoChargeSettingsData()
) : ApiResultInfo {
    /**
     * Mirrors failCode, so an absent key yields an empty code.
     */
    override val code: String
        get() = failCode

    override val message: String
        get() = resultMessage
}
