/*
 * Holds the server's JSON reply to an MPM location-based service agreement request and exposes it
 * through ApiResultInfo. Any field missing from the JSON falls back to its default.
 */
package com.pririnor.welritec.payments.mpm.data.model

import app.payment.error.ApiResultInfo
import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostMpmLocationBasedServiceAgreementResult(
    @SerialName("code")
    val resultCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    @SerialName("failCode")
    override val failCode: String = "",
    @SerialName("exposureInfo")
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    @SerialName("data")
    val data: Boolean = false,
) : ApiResultInfo {
    /**
     * The interface's code comes from failCode, not from the JSON "code" field, which stays in
     * resultCode.
     */
    override val code: String
        get() = failCode

    override val message: String
        get() = resultMessage
}
