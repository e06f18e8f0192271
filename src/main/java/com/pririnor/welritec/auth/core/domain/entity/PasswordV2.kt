/*
 * Groups salt, session key and passwordHashRSA strings into a kotlinx.serialization value.
 */
package com.pririnor.welritec.auth.core.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class PasswordV2(
    val salt: String,
    val sessionKey: String,
    val passwordHashRSA: String
)
