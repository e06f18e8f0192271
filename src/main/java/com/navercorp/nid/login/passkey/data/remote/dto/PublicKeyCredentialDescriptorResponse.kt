/*
 * Describes one allowed credential; all three properties are nullable, so keys missing from the
 * JSON leave them null.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PublicKeyCredentialDescriptorResponse(
    @Json(name = "type") val type: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "transports") val transports: List<String>?,
)
