/*
 * Serializable error detail carrying verification extras; it overrides nextUrl from ErrorDetail,
 * and each field defaults to empty so absent keys still decode.
 */
package com.pririnor.welritec.payments.core.data.model

import app.payment.error.ErrorDetail
import kotlinx.serialization.Serializable

@Serializable
data class WelriTecPaymentsFdsVerificationFailExtras(
    override val nextUrl: String = "",
    val authVersion: String = "",
    val authKey: String = "",
) : ErrorDetail
