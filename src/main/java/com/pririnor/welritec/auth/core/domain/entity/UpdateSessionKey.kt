/*
 * Holds a session key with an optional fail code, which defaults to null.
 */
package com.pririnor.welritec.auth.core.domain.entity

data class UpdateSessionKey(
    val sessionKey: String,
    val failCode: String? = null
)
