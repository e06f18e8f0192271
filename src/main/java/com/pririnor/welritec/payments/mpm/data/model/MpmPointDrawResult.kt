/*
 * Holds a point draw result, reading the JSON keys "code" and "message" into resultCode and
 * resultMessage.
 */
package com.pririnor.welritec.payments.mpm.data.model

import app.payment.error.ApiResultInfo
import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so a body missing any key still decodes to empty strings, empty data
 * or defaultInfo.
 */
@Serializable
data class MpmPointDrawResult(
    @SerialName("failCode")
    override val failCode: String = "",
    @SerialName("code")
    val resultCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    val data: MpmPointDrawResultData = MpmPointDrawResultData(),
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
) : ApiResultInfo
