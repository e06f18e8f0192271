/*
 * Serializable failure details for a card-signature call, exposed through ApiResultInfo; every
 * constructor property has a default, so absent JSON keys decode to those defaults.
 */
package com.pririnor.welritec.payments.mpm.data.model

import app.payment.error.ApiResultInfo
import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CardSignatureResult(
    @SerialName("failCode") override val failCode: String = "",
    @SerialName("message") override val resultMessage: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
) : ApiResultInfo {
    /**
     * These getters forward to failCode and resultMessage (JSON key message). They have no backing
     * field, so serialization ignores them.
     */
    override val code: String get() = failCode
    override val message: String get() = resultMessage
}
