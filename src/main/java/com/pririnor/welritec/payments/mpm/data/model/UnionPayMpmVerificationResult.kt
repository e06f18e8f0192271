/*
 * Holds a decoded UnionPay MPM verification response: the JSON keys code, message and result map
 * to renamed properties, and the error fields implement ApiResultInfo and ErrorDetailProvider.
 */
package com.pririnor.welritec.payments.mpm.data.model

import app.payment.error.ApiResultInfo
import app.payment.error.ErrorDetailProvider
import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization fills absent JSON fields with empty
 * strings or default objects instead of failing.
 */
@Serializable
data class UnionPayMpmVerificationResult(
    @SerialName("code")
    val resultCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    override val failCode: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    @SerialName("result")
    val result: UnionPayMpmVerificationData = UnionPayMpmVerificationData(),
    val parentAgreementUrl: String = "",
    override val failExtras: UnionPayMpmFailExtras = UnionPayMpmFailExtras(),
) : ApiResultInfo, ErrorDetailProvider
