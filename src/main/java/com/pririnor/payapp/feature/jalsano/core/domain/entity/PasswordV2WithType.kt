/*
 * Groups four strings, salt, session key, password hash and type, into one kotlinx-serializable
 * value.
 */
package com.pririnor.payapp.feature.jalsano.core.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class PasswordV2WithType(
    val salt: String,
    val sessionKey: String,
    val passwordHashRSA: String,
    val type: String
)
