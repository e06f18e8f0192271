/*
 * Serializable result of an identify call, where the JSON keys "code" and "message" fill
 * resultCode and resultMessage, and every field has a default so absent keys decode to empty
 * values. It exposes failure information through ApiResultInfo and ErrorDetailProvider.
 */
package com.pririnor.welritec.payments.mpm.data.model

import app.payment.error.ApiResultInfo
import app.payment.error.ErrorDetailProvider
import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AlipayMpmIdentifyResult(
    @SerialName("code")
    val resultCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    override val failCode: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    val data: AlipayMpmIdentifyData = AlipayMpmIdentifyData(),
    val parentAgreementUrl: String = "",
    override val failExtras: AlipayMpmFailExtras = AlipayMpmFailExtras(),
) : ApiResultInfo, ErrorDetailProvider {
    /**
     * Reports failCode, not the serialized "code" held in resultCode, so the two can differ.
     */
    override val code: String
        get() = failCode

    override val message: String
        get() = resultMessage

    override val errorDetail: AlipayMpmFailExtras
        get() = failExtras
}
