/*
 * Carries the transport user-info data alongside a fail code, a message, exposure info and fail
 * extras, all readable through the ApiResultInfo and ErrorDetailProvider overrides.
 */
package com.pririnor.welritec.payments.transport.data.model

import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import app.payment.error.ApiResultInfo
import app.payment.error.ErrorDetailProvider
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * The resultMessage property is read from the JSON key "message"; every field has a default, so
 * missing keys decode to empty strings, WelriTecCustomErrorExposureInfo.defaultInfo or no-argument
 * instances.
 */
@Serializable
data class GetNPayTransportUserInfoResult(
    override val failCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    val data: GetNPayTransportUserInfoData = GetNPayTransportUserInfoData(),
    override val failExtras: TransportBffFailExtras = TransportBffFailExtras(),
) : ApiResultInfo, ErrorDetailProvider
