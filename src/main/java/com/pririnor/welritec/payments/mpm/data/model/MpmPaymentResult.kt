/*
 * Serializable payment result pairing a payment id with the failure fields that ApiResultInfo and
 * ErrorDetailProvider expose.
 */
package com.pririnor.welritec.payments.mpm.data.model

import com.pririnor.welritec.payments.core.data.model.WelriTecCustomErrorExposureInfo
import app.payment.error.ApiResultInfo
import app.payment.error.ErrorDetailProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys still decode; JSON key message fills resultMessage.
 */
@Serializable
data class MpmPaymentResult(
    override val failCode: String = "",
    @SerialName("message")
    override val resultMessage: String = "",
    val paymentId: String = "",
    override val exposureInfo: WelriTecCustomErrorExposureInfo = WelriTecCustomErrorExposureInfo.defaultInfo,
    override val failExtras: CommonMpmFailExtras = CommonMpmFailExtras(),
) : ApiResultInfo, ErrorDetailProvider
