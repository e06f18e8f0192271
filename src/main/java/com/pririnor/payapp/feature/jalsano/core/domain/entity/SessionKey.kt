/*
 * Wraps a single session key string in a data class that kotlinx.serialization can encode and
 * decode.
 */
package com.pririnor.payapp.feature.jalsano.core.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class SessionKey(
    val sessionKey: String
)
