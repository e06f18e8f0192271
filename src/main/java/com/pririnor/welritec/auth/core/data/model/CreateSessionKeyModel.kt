/*
 * Serializable session key, URL and fail code; the defaults let decoded JSON leave out any field.
 */
package com.pririnor.welritec.auth.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateSessionKeyModel(
    val sessionKey: String = "",
    val url: String = "",
    val failCode: String? = ""
)
