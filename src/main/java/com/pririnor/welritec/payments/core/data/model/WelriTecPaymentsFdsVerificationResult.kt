/*
 * Decodes a verification response into a serializable result and exposes its fail extras through
 * ErrorDetailProvider. Every field has a default, so absent JSON keys decode to empty strings or
 * empty nested objects.
 */
package com.pririnor.welritec.payments.core.data.model

import app.payment.error.ErrorDetailProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WelriTecPaymentsFdsVerificationResult(
    val data: WelriTecPaymentsFdsVerificationData = WelriTecPaymentsFdsVerificationData(),
    val failCode: String = "",
    @SerialName("message") val resultMessage: String = "",
    override val failExtras: WelriTecPaymentsFdsVerificationFailExtras = WelriTecPaymentsFdsVerificationFailExtras(),
) : ErrorDetailProvider {
    /**
     * Returns the same failExtras instance, so errorDetail and failExtras always agree.
     */
    override val errorDetail: WelriTecPaymentsFdsVerificationFailExtras
        get() = failExtras
}
