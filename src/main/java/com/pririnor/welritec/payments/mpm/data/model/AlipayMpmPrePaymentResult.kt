/*
 * Holds a decoded pre-payment response, supplying its message, fail code, exposure info and fail
 * extras to the ApiResultInfo and ErrorDetailProvider contracts.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.payment.error.ApiResultInfo
import app.payment.error.ErrorDetailProvider

/**
 * Absent JSON keys fall back to the defaults; only code and message use renamed keys.
 */
@Serializable
data class AlipayMpmPrePaymentResult(
    @SerialName("code")
    val resultCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    override val failCode: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    val data: AlipayMpmPrePaymentData = AlipayMpmPrePaymentData(),
    override val failExtras: AlipayMpmFailExtras = AlipayMpmFailExtras()
) : ApiResultInfo, ErrorDetailProvider
