/*
 * Models an open-banking agreement response and exposes it as ApiResultInfo, where code reads
 * failCode and message reads resultMessage; every property has a default, so absent keys
 * deserialize to empty values.
 */
package com.pririnor.welritec.payments.mpm.data.model

import app.payment.error.ApiResultInfo
import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.Serializable

@Serializable
data class OpenBankingAgreementResult(
    val resultCode: String = "",
    override val resultMessage: String = "",
    override val failCode: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
) : ApiResultInfo {
    override val code: String
        get() = failCode

    override val message: String
        get() = resultMessage

    /**
     * Exact string match, so the empty default resultCode counts as failure.
     */
    internal fun isSuccess() = resultCode == "1000"
}
