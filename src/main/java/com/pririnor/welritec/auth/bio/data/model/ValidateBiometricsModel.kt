/*
 * Serializable biometric validation result; any field missing from the input defaults to -1 or
 * empty text.
 */
package com.pririnor.welritec.auth.bio.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ValidateBiometricsModel(
    val code: Int? = -1,
    val failCode: String? = "",
    val message: String? = ""
)
