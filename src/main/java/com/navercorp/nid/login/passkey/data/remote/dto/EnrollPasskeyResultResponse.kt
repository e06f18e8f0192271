/*
 * Carries an enrollment result read from JSON, with every property nullable so absent keys become
 * null, and with resultMessage bound to the key resultMsg.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EnrollPasskeyResultResponse(
    @Json(name = "result") val result: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "success") val success: Boolean?,
    @Json(name = "resultCode") val resultCode: Int?,
    @Json(name = "resultMsg") val resultMessage: String?,
)
