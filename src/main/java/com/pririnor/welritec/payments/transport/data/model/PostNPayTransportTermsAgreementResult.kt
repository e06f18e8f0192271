/*
 * Holds the failure details of a terms-agreement reply and exposes them through ApiResultInfo;
 * every field has a default, so missing keys decode to empty strings and the default exposure
 * info.
 */
package com.pririnor.welritec.payments.transport.data.model

import app.payment.error.ApiResultInfo
import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostNPayTransportTermsAgreementResult(
    override val failCode: String = "",
    @SerialName("message") override val resultMessage: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
) : ApiResultInfo {
    /**
     * Returns the value decoded from the "message" key.
     */
    override val message: String
        get() = resultMessage

    /**
     * Reports failCode as the interface's code.
     */
    override val code: String
        get() = failCode
}
