/*
 * Failure details whose fields default to empty strings when missing, but can decode as null.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WelriTecPaymentsPatchUserConfigResult(
    val failCode: String? = "",
    val message: String? = ""
)
