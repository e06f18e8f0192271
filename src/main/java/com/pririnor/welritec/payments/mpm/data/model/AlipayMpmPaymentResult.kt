/*
 * Models an Alipay MPM payment response for kotlinx.serialization, mapping the JSON keys "code"
 * and "message" onto resultCode and resultMessage.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.payment.error.ApiResultInfo
import app.payment.error.ErrorDetailProvider

/**
 * Every property has a default, so absent keys still decode; the overridden members supply
 * ApiResultInfo and ErrorDetailProvider.
 */
@Serializable
data class AlipayMpmPaymentResult(
    @SerialName("code") val resultCode: String = "",
    @SerialName("message") override val resultMessage: String = "",
    override val failCode: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo =
        WelriTecCustomErrorExposureInfo.defaultInfo,
    val data: AlipayMpmPaymentData = AlipayMpmPaymentData(),
    override val failExtras: AlipayMpmFailExtras = AlipayMpmFailExtras(),
) : ApiResultInfo, ErrorDetailProvider
