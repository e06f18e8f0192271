/*
 * Models a serialized API response carrying a result code and message, failure details and a
 * merchant payload; every property has a default, so absent JSON keys decode to empty values.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.payment.error.ApiResultInfo
import app.payment.error.ErrorDetailProvider

/**
 * JSON keys "code" and "message" fill resultCode and resultMessage, and resultMessage, failCode,
 * exposureInfo and failExtras satisfy the two interfaces.
 */
@Serializable
data class UnionPayMpmMerchantResult(
    @SerialName("code")
    val resultCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    override val failCode: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    val result: UnionPayMpmMerchantData = UnionPayMpmMerchantData(),
    val parentAgreementUrl: String = "",
    override val failExtras: UnionPayMpmFailExtras = UnionPayMpmFailExtras(),
) : ApiResultInfo, ErrorDetailProvider
