/*
 * Failure details from a phone-number check; the ApiResultInfo and ErrorDetailProvider views read
 * straight from the decoded fields.
 */
package com.pririnor.welritec.payments.core.data.model

import app.payment.error.ApiResultInfo
import app.payment.error.ErrorDetailProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty object decodes; the JSON key message fills resultMessage.
 */
@Serializable
data class WelriTecPaymentsCheckPhoneNumberResult(
    override val failCode: String = "",
    @SerialName("message") override val resultMessage: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    override val failExtras: WelriTecPaymentsCheckPhoneNumberFailExtras = WelriTecPaymentsCheckPhoneNumberFailExtras()
) : ApiResultInfo, ErrorDetailProvider {
    /**
     * These getters have no backing fields, so serialization skips them.
     */
    override val code: String
        get() = failCode
    override val message: String
        get() = resultMessage
    override val errorDetail: WelriTecPaymentsCheckPhoneNumberFailExtras
        get() = failExtras
}
