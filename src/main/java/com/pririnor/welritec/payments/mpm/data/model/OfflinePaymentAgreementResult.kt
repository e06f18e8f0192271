/*
 * Deserialized answer to an offline payment agreement request, with a default for every field so
 * that missing JSON keys do not make decoding fail.
 */
package com.pririnor.welritec.payments.mpm.data.model

import app.payment.error.ApiResultInfo
import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OfflinePaymentAgreementResult(
    @SerialName("code")
    val resultCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    override val failCode: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    val agree: Boolean = false,
) : ApiResultInfo {

    /**
     * A failCode of "AlreadyOfflineMember" also counts as success, so agreeing again as an
     * existing member is not treated as an error.
     */
    fun isSuccess(): Boolean = resultCode == "Success" || failCode == "AlreadyOfflineMember"
}
