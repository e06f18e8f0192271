/*
 * Pairs a session key with a URL and an optional failure code.
 */
package com.pririnor.welritec.auth.core.domain.entity

/**
 * Any value left out of failCode is null.
 */
data class CreateSessionKey(
    val sessionKey: String,
    val url: String,
    val failCode: String? = null
)
