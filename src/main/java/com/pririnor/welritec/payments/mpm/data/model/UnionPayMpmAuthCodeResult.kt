/*
 * Holds the decoded auth-code result and exposes it through ApiResultInfo and ErrorDetailProvider,
 * whose code, message and errorDetail read failCode, resultMessage and failExtras.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import app.payment.error.ApiResultInfo
import app.payment.error.ErrorDetailProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so JSON keys that are missing decode to empty strings or default
 * objects.
 */
@Serializable
data class UnionPayMpmAuthCodeResult(
    @SerialName("code")
    val resultCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    override val failCode: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    val result: UnionPayAuthCodeData = UnionPayAuthCodeData(),
    override val failExtras : UnionPayMpmFailExtras = UnionPayMpmFailExtras()
) : ApiResultInfo, ErrorDetailProvider {
    /**
     * This reports failCode, not the JSON "code" field, which is stored in resultCode.
     */
    override val code: String
        get() = failCode
    override val message: String
        get() = resultMessage
    override val errorDetail: UnionPayMpmFailExtras
        get() = failExtras
}
