/*
 * Serializable response envelope pairing a code and message with a required session-key result.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WelriTecCreateSessionKeyResponse(
    val code: String,
    val message: String,
    val result: WelriTecCreateSessionKeyResult,
)
