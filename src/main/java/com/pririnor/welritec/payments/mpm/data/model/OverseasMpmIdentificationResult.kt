/*
 * Holds the JSON result of an overseas MPM identification call, exposing message, fail code and
 * exposure info through ApiResultInfo.
 */
package com.pririnor.welritec.payments.mpm.data.model

import app.payment.error.ApiResultInfo
import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent JSON keys decode to empty strings or default objects
 * rather than failing.
 */
@Serializable
data class OverseasMpmIdentificationResult(
    @SerialName("code") val resultCode: String = "",
    @SerialName("message") override val resultMessage: String = "",
    @SerialName("failCode") override val failCode: String = "",
    @SerialName("exposureInfo") override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    @SerialName("data") val data: OverseasMpmIdentificationData = OverseasMpmIdentificationData(),
    @SerialName("parentAgreementUrl") val parentAgreementUrl: String = "",
) : ApiResultInfo
