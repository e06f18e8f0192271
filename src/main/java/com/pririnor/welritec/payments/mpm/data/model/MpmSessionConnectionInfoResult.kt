package com.pririnor.welritec.payments.mpm.data.model

import app.payment.error.ApiResultInfo
import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 연결정보 조회 API 결과.
 */
@Serializable
data class MpmSessionConnectionInfoResult(
    @SerialName("code")
    val resultCode: String = "",
    val body: MpmSessionConnectionInfoBody = MpmSessionConnectionInfoBody(),
    override val failCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo =
        WelriTecCustomErrorExposureInfo.defaultInfo,
) : ApiResultInfo
