/*
 * Holds a decoded payment response: result code, message, payment data and failure details, the
 * failure fields exposed through ApiResultInfo and ErrorDetailProvider overrides.
 */
package com.pririnor.welritec.payments.mpm.data.model

import app.payment.error.ApiResultInfo
import app.payment.error.ErrorDetailProvider
import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON lacking any key still decodes; the wire keys code and
 * message fill resultCode and resultMessage.
 */
@Serializable
data class OverseasMpmPaymentResult(

    @SerialName("code")
    val resultCode: String = "",

    @SerialName("message")
    override val resultMessage: String = "",

    override val failCode: String = "",

    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,

    val data: OverseasMpmPaymentData = OverseasMpmPaymentData(),

    override val failExtras: AlipayMpmFailExtras = AlipayMpmFailExtras(),

) : ApiResultInfo, ErrorDetailProvider
