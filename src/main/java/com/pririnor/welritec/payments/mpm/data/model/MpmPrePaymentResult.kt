/*
 * Carries the decoded MPM pre-payment response, handing its fail code, message, exposure info and
 * fail extras to shared error handling via ApiResultInfo and ErrorDetailProvider.
 */
package com.pririnor.welritec.payments.mpm.data.model

import app.payment.error.ApiResultInfo
import app.payment.error.ErrorDetailProvider
import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent JSON keys take the defaults, e.g. empty strings and a null sessionKey; key message fills
 * resultMessage.
 */
@Serializable
data class MpmPrePaymentResult(
    @SerialName("failCode")
    override val failCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    @SerialName("fdsToken")
    val fdsToken: String = "",
    @SerialName("sessionKey")
    val sessionKey: String? = null,
    @SerialName("exposureInfo")
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    @SerialName("failExtras")
    override val failExtras: CommonMpmFailExtras = CommonMpmFailExtras(),
) : ApiResultInfo, ErrorDetailProvider
