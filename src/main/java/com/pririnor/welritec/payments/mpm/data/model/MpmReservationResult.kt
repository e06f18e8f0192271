/*
 * Holds a decoded MPM reservation response: merchant, product, benefit, properties and pay option
 * sections, plus failure details exposed through ApiResultInfo.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.payment.error.ApiResultInfo

/**
 * Every property has a default, so kotlinx.serialization can decode a payload that omits any
 * field. The JSON key "message" fills resultMessage.
 */
@Serializable
data class MpmReservationResult(
    override val failCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    val merchant: MpmMerchantResult = MpmMerchantResult(),
    val product: MpmProductResult = MpmProductResult(),
    val benefit: MpmBenefitResult = MpmBenefitResult(),
    val properties: MpmPropertiesResult = MpmPropertiesResult(),
    val payOption: TelreTroOptionResult = TelreTroOptionResult(),
    val parentAgreementUrl: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
) : ApiResultInfo
