/*
 * Serializable pairing of a session key with a type string, where CHECK_TYPE supplies one such
 * type value.
 */
package com.pririnor.payapp.feature.jalsano.core.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class SessionKeyForUpdate(
    val sessionKey: String,
    val type: String,
) {
    companion object {
        const val CHECK_TYPE = "CHECK"
    }
}
