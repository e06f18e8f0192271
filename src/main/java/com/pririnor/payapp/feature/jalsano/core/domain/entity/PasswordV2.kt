/*
 * Groups a salt, session key and password hash string into one class that kotlinx.serialization
 * can encode.
 */
package com.pririnor.payapp.feature.jalsano.core.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class PasswordV2(
    val salt: String,
    val sessionKey: String,
    val passwordHashRSA: String,
)
