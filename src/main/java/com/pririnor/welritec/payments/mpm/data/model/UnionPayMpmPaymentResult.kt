/*
 * Holds the decoded result of a UnionPay MPM payment call, mapping the JSON keys "code" and
 * "message" onto its result fields and exposing failure details through ApiResultInfo and
 * ErrorDetailProvider.
 */
package com.pririnor.welritec.payments.mpm.data.model

import app.payment.error.ApiResultInfo
import app.payment.error.ErrorDetailProvider
import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a response missing any key still decodes, filling in empty
 * strings or default objects.
 */
@Serializable
public data class UnionPayMpmPaymentResult(
    @SerialName("code") val resultCode: String = "",
    @SerialName("message") override val resultMessage: String = "",
    override val failCode: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    val result: UnionPayMpmPaymentData = UnionPayMpmPaymentData(),
    override val failExtras: UnionPayMpmFailExtras = UnionPayMpmFailExtras(),
) : ApiResultInfo, ErrorDetailProvider
