/*
 * Reservation result payload: JSON keys "code" and "message" map to resultCode and resultMessage,
 * and every field has a default, so missing keys deserialize to empty values.
 */
package com.pririnor.welritec.payments.mpm.data.model

import app.payment.error.ApiResultInfo
import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OverseasMpmReservationResult(
    @SerialName("code") val resultCode: String = "",
    @SerialName("message") override val resultMessage: String = "",
    override val failCode: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    val data: OverseasMpmReservationData = OverseasMpmReservationData(),
    val parentAgreementUrl: String = "",
) : ApiResultInfo {
    /**
     * ApiResultInfo.code returns failCode, not the serialized "code" held in resultCode.
     */
    override val code: String
        get() = failCode
    /**
     * Forwards resultMessage, the JSON "message" value.
     */
    override val message: String
        get() = resultMessage
}
