/*
 * Holds a decoded MPM response and exposes its message, fail code, exposure info and extras
 * through the ApiResultInfo and ErrorDetailProvider interfaces.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.payment.error.ApiResultInfo
import app.payment.error.ErrorDetailProvider

/**
 * Every property has a default, so absent JSON keys decode to empty strings or default objects;
 * JSON keys "code" and "message" fill resultCode and resultMessage.
 */
@Serializable
public data class AlipayMpmDecodeResult(
    @SerialName("code")
    public val resultCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    override val failCode: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    public val data: AlipayMpmDecodeData = AlipayMpmDecodeData(),
    public val parentAgreementUrl: String = "",
    override val failExtras: AlipayMpmFailExtras = AlipayMpmFailExtras(),
) : ApiResultInfo, ErrorDetailProvider
