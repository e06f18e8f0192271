/*
 * Serializable payload pairing a session key with a type string; the companion supplies the CHECK
 * value.
 */
package com.pririnor.welritec.auth.core.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class SessionKeyForUpdate(
    val sessionKey: String,
    val type: String
) {

    companion object {
        const val TYPE_CHECK = "CHECK"
    }
}
