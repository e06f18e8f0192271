/*
 * Serializable ErrorDetail carrying a next URL, auth key and key version; absent fields decode as
 * empty strings.
 */
package com.pririnor.welritec.payments.core.data.model

import app.payment.error.ErrorDetail
import kotlinx.serialization.Serializable

@Serializable
data class WelriTecPaymentsCheckPhoneNumberFailExtras(
    override val nextUrl: String = "",
    val authKeyVersion: String = "",
    val authKey: String = ""
) : ErrorDetail
