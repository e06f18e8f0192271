package com.pririnor.welritec.payments.mpm.data.model

import app.payment.error.ApiResultInfo
import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 해외 결제 동의 결과 응답 모델.
 */
@Serializable
data class OverseasPaymentAgreementResult(
    @SerialName("code")
    val resultCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    @SerialName("failCode")
    override val failCode: String = "",
    @SerialName("exposureInfo")
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    @SerialName("body")
    val body: OverseasPaymentAgreementBody = OverseasPaymentAgreementBody()
) : ApiResultInfo
