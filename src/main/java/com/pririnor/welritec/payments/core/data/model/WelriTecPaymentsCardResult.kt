/*
 * Models a card payment API response decoded with kotlinx.serialization, carrying card entries, a
 * signature image read from the JSON key cvmBase64, and the failure fields that ApiResultInfo
 * requires.
 */
package com.pririnor.welritec.payments.core.data.model

import app.payment.error.ApiResultInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload that lacks any key still decodes.
 */
@Serializable
data class WelriTecPaymentsCardResult(
    val summary: String = "",
    val count: Int = 0,
    @SerialName("cvmBase64")
    val signatureImageBase64: String = "",
    val cardOfflinePaymentAgreed: Boolean = false,
    val cardList: List<WelriTecPaymentsCardBody> = emptyList(),
    override val failCode: String = "",
    override val resultMessage: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
) : ApiResultInfo
