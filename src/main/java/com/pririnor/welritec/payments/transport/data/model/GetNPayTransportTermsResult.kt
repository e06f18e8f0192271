/*
 * Holds a decoded transport terms response: a failure code, the message read from the JSON key
 * "message", error exposure info and a list of terms entries.
 */
package com.pririnor.welritec.payments.transport.data.model

import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.payment.error.ApiResultInfo

/**
 * Each field has a default, so a response missing any key still decodes, and a missing data list
 * becomes an empty list.
 */
@Serializable
data class GetNPayTransportTermsResult(
    override val failCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    val data: List<GetNPayTransportTermsData> = emptyList()
) : ApiResultInfo
