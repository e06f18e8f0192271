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
 * @property status Numeric value of the `status` field.
 * @property success Value of the `success` field.
 */
@JsonClass(generateAdapter = true)
data class VerifyCredentialResultResponse(
    @Json(name = "result") val result: String?,
    @Json(name = "status") val status: Int?,
    @Json(name = "success") val success: Boolean?
)
