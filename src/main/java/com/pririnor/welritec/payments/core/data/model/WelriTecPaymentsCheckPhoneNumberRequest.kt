/*
 * Serializable pair of auth version and token; missing fields decode as empty strings.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WelriTecPaymentsCheckPhoneNumberRequest(
    val authVersion: String = "",
    val authToken: String = ""
)
