/*
 * Carries the same fields as ValidateBiometricsRequest plus a type string, and is serializable in
 * the same way.
 */
package com.pririnor.welritec.auth.bio.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class ValidateBiometricsRequestWithType(
    val sessionKey: String,
    val type: String,
    val deviceTypeCode: String = "ANDROID",
    val challenge: String,
    val encodedSign: String,
    val encodedPublicKey: String,
)
