/*
 * Maps an auth-code response by reading the JSON keys code and message into resultCode and
 * resultMessage, and exposes it through ApiResultInfo together with the nested auth code.
 */
package com.pririnor.welritec.payments.mpm.data.model

import app.payment.error.ApiResultInfo
import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AlipayMpmAuthCodeResult(
    @SerialName("code")
    val resultCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    override val failCode: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    val data: AlipayMpmAuthCodeData = AlipayMpmAuthCodeData(),
) : ApiResultInfo
