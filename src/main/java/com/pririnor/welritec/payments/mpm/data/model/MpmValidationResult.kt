/*
 * Holds the payload of a validation reply: failure details plus merchant, product, benefit,
 * property and pay option sections. Every field has a default, so a partial JSON object still
 * decodes. The failure fields are exposed through ErrorResult.
 */
package com.pririnor.welritec.payments.mpm.data.model

import api.ErrorResult
import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MpmValidationResult(
    val failCode: String = "",
    @SerialName("message")
    val resultMessage: String = "",
    val merchant: MpmMerchantResult = MpmMerchantResult(),
    val product: MpmProductResult = MpmProductResult(),
    val benefit: MpmBenefitResult = MpmBenefitResult(),
    val properties: MpmPropertiesResult = MpmPropertiesResult(),
    val payOption: TelreTroOptionResult = TelreTroOptionResult(),
    val parentAgreementUrl: String = "",
    val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
) : ErrorResult {
    /**
     * Lets generic error handling read these fields without knowing this type.
     */
    override fun errorCode(): String = failCode
    override fun errorMessage(): String = resultMessage
    override fun errorExposureInfo(): WelriTecCustomErrorExposureInfo = exposureInfo
}
