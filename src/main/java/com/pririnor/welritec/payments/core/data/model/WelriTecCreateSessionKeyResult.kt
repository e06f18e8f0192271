/*
 * Serializable session-key result whose fields have defaults, so either may be absent when
 * decoding.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WelriTecCreateSessionKeyResult(
    val sessionKey: String = "",
    val url: String = "",
)
