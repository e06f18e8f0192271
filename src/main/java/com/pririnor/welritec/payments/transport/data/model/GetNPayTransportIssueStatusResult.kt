/*
 * Holds the result part of the transport issue-status reply as an ApiResultInfo, with a fail code,
 * a message, exposure info and the status data.
 */
package com.pririnor.welritec.payments.transport.data.model

import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.payment.error.ApiResultInfo

/**
 * Every property has a default, so decoding accepts JSON with any key missing. The JSON key
 * message fills resultMessage, and absent exposure info falls back to
 * WelriTecCustomErrorExposureInfo.defaultInfo.
 */
@Serializable
data class GetNPayTransportIssueStatusResult(
    override val failCode: String = "",
    @SerialName(value = "message") override val resultMessage: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    val data: GetNPayTransportIssueStatusData = GetNPayTransportIssueStatusData(),
) : ApiResultInfo
