/*
 * Serializable biometrics validation result whose nullable fields fall back to -1 or empty strings
 * when missing.
 */
package com.pririnor.welritec.auth.bio.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class ValidateBiometricsResult(
    val code: Int? = -1,
    val failCode: String? = "",
    val message: String? = "",
) {
    companion object {
        const val CODE_SUCCESS = 1000
        const val FAIL_CODE_TIMEOUT = "2023"
    }
}
