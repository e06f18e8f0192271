/*
 * Receipt payload whose fields all have defaults, so absent JSON keys decode empty; the JSON key
 * message fills resultMessage.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MpmPaymentReceiptResult(
    val failCode: String = "",
    val code: String = "",
    @SerialName("message") val resultMessage: String = "",
    val body: MpmPaymentReceiptBody = MpmPaymentReceiptBody(),
    val exposureInfo: MpmExposureInfo = MpmExposureInfo(),
)
