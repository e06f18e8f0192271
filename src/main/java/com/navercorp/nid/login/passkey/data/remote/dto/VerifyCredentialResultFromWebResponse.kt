package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response model for a credential verification result.
 *
 * All fields are nullable so that fields missing from the JSON do not fail
 * deserialization.
 *
 * @property result Value of the `result` field.
 * @property status Value of the `status` field.
 * @property success Value of the `success` field.
 * @property resultCode Value of the `resultCode` field.
 * @property resultMessage Value of the `resultMsg` field.
 */
@JsonClass(generateAdapter = true)
data class VerifyCredentialResultFromWebResponse(
    @Json(name = "result") val result: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "success") val success: Boolean?,
    @Json(name = "resultCode") val resultCode: Int?,
    @Json(name = "resultMsg") val resultMessage: String?
)
