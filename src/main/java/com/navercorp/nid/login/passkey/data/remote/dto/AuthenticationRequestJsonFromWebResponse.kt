/*
 * Models the web response that wraps passkey authentication options together with its status,
 * success flag, result code and message, every field nullable.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The "resultMsg" JSON key maps to resultMessage.
 */
@JsonClass(generateAdapter = true)
data class AuthenticationRequestJsonFromWebResponse(
    @param:Json(name = "result") val result: AuthenticationRequestJsonResponse.Options?,
    @param:Json(name = "status") val status: String?,
    @param:Json(name = "success") val success: Boolean?,
    @param:Json(name = "resultCode") val resultCode: Int?,
    @param:Json(name = "resultMsg") val resultMessage: String?,
)
