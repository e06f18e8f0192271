/*
 * Models the result part of that reply: failure details exposed through ApiResultInfo and
 * ErrorDetailProvider, plus a url.
 */
package com.pririnor.welritec.payments.transport.data.model

import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.payment.error.ApiResultInfo
import app.payment.error.ErrorDetailProvider

@Serializable
data class GetNPayThirdPartyTermsAgreementResult(
    override val failCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    override val failExtras: TransportBffFailExtras = TransportBffFailExtras(),
    val url: String = ""
) : ApiResultInfo, ErrorDetailProvider
