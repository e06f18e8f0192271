/*
 * Serializable request that carries a session key, challenge, encoded signature and encoded public
 * key as strings.
 */
package com.pririnor.welritec.auth.bio.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class ValidateBiometricsRequest(
    val sessionKey: String,
    val deviceTypeCode: String = "ANDROID",
    val challenge: String,
    val encodedSign: String,
    val encodedPublicKey: String,
)
