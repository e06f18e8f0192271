/*
 * Carries the result part of an estimated-point reply, meaning its failure code, message, error
 * exposure info and point data, and exposes them through ApiResultInfo.
 */
package com.pririnor.welritec.payments.mpm.data.model

import app.payment.error.ApiResultInfo
import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "message" fills resultMessage, and any absent key takes the default shown.
 */
@Serializable
data class MpmEstimatedPointResult(
    @SerialName("failCode") override val failCode: String = "",
    @SerialName("message") override val resultMessage: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    val data: MpmEstimatedPointData = MpmEstimatedPointData()
) : ApiResultInfo
