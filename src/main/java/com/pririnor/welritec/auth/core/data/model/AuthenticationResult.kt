/*
 * Serializable authentication reply holding a code and an encoded signature.
 */
package com.pririnor.welritec.auth.core.data.model

import kotlinx.serialization.Serializable

/**
 * encodedSign defaults to an empty string, so input without it still decodes.
 */
@Serializable
data class AuthenticationResult(
    val code: String,
    val encodedSign: String = "",
)
