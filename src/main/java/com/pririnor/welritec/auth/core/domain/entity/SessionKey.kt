/*
 * Wraps a single session key string in a value type that kotlinx.serialization can encode.
 */
package com.pririnor.welritec.auth.core.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class SessionKey(
    val sessionKey: String,
)
