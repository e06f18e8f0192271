/*
 * Decodes the location-based service agreement response with kotlinx.serialization and exposes it
 * through ApiResultInfo; any field missing from the JSON falls back to its empty default.
 */
package com.pririnor.welritec.payments.mpm.data.model

import app.payment.error.ApiResultInfo
import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetMpmLocationBasedServiceAgreementResult(
    @SerialName("code")
    val resultCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    override val failCode: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    val data: GetMpmLocationBasedServiceAgreementData = GetMpmLocationBasedServiceAgreementData(),
) : ApiResultInfo {
    /**
     * Returns failCode, not the JSON "code" value held in resultCode, so ApiResultInfo callers see
     * the fail code.
     */
    override val code: String
        get() = failCode
    override val message: String
        get() = resultMessage
}
