/*
 * Holds verification values for serialization; each field defaults to empty, so decoding accepts
 * input missing any key.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WelriTecPaymentsFdsVerificationData(
    val secret: String = "",
    val authLevel: String = "",
    val fdsUuid: String = "",
    val sessionKey: String = "",
    val url: String = ""
)
