/*
 * Decodes a payment session state reply into a body plus the error fields that ApiResultInfo
 * requires. Every property has a default, so kotlinx.serialization treats each key as optional.
 */
package com.pririnor.welritec.payments.core.data.model

import app.payment.error.ApiResultInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys "code" and "message" map onto resultCode and resultMessage.
 */
@Serializable
data class WelriTecPaymentsSessionStateResult(
    @SerialName("code")
    val resultCode: String = "",
    val body: WelriTecPaymentsSessionStateBody = WelriTecPaymentsSessionStateBody(),
    override val failCode: String = "",
    @SerialName(value = "message") override val resultMessage: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
) : ApiResultInfo
