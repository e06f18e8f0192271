/*
 * Moshi's generated adapters decode the passkey registration-request response into nested
 * immutable data classes. The outer envelope carries the server status fields, and its result
 * holds the username, the requestId and the WebAuthn credential-creation options. Nearly every
 * property is nullable, so missing keys decode as null rather than failing. The Kotlin property
 * resultMessage reads the JSON key resultMsg.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Raw [JsonClass] DTO for the passkey registration-request response.
 *
 * The WebAuthn `extensions` field is typed as [AuthenticationExtensionsClientInputsResponse].
 * Field names mirror the server JSON casing.
 */
@JsonClass(generateAdapter = true)
data class RegistrationRequestJsonResponse(
    @Json(name = "result") val result: Options?,
    @Json(name = "status") val status: String?,
    @Json(name = "success") val success: Boolean?,
    @Json(name = "resultCode") val resultCode: Int?,
    @Json(name = "resultMsg") val resultMessage: String?,
) {
    /**
     * publicKeyCredentialCreationOptions is the only non-nullable property, so when result is
     * present, a missing or null options object makes the generated adapter throw
     * JsonDataException and the whole response fails to parse.
     */
    @JsonClass(generateAdapter = true)
    data class Options(
        @Json(name = "username") val username: String?,
        @Json(name = "requestId") val requestId: String?,
        @Json(name = "publicKeyCredentialCreationOptions") val publicKeyCredentialCreationOptions: PublicKeyCredentialCreationOptionsResponse,
    )

    /**
     * Follows WebAuthn's creation options. The challenge stays the server's string, undecoded, and
     * attestation and hints stay plain strings, so unrecognised values still parse. In WebAuthn,
     * timeout is in milliseconds.
     */
    @JsonClass(generateAdapter = true)
    data class PublicKeyCredentialCreationOptionsResponse(
        @Json(name = "rp") val rp: PublicKeyCredentialRpEntityResponse?,
        @Json(name = "user") val user: PublicKeyCredentialUserEntityResponse?,
        @Json(name = "challenge") val challenge: String?,
        @Json(name = "pubKeyCredParams") val pubKeyCredParams: List<PublicKeyCredentialParametersResponse>?,
        @Json(name = "timeout") val timeout: Long?,
        @Json(name = "excludeCredentials") val excludeCredentials: List<PublicKeyCredentialDescriptorResponse>?,
        @Json(name = "authenticatorSelection") val authenticatorSelection: AuthenticatorSelectionCriteriaResponse?,
        @Json(name = "hints") val hints: List<String>?,
        @Json(name = "attestation") val attestation: String?,
        @Json(name = "attestationFormats") val attestationFormats: List<String>?,
        @Json(name = "extensions") val extensions: AuthenticationExtensionsClientInputsResponse?,
    )

    /**
     * Relying-party identity; either part may be null.
     */
    @JsonClass(generateAdapter = true)
    data class PublicKeyCredentialRpEntityResponse(
        @Json(name = "name") val name: String?,
        @Json(name = "id") val id: String?,
    )

    /**
     * User entity whose id is kept as the server's string.
     */
    @JsonClass(generateAdapter = true)
    data class PublicKeyCredentialUserEntityResponse(
        @Json(name = "name") val name: String?,
        @Json(name = "id") val id: String?,
        @Json(name = "displayName") val displayName: String?,
    )

    /**
     * A nullable Long keeps alg's signed algorithm identifier exactly as sent.
     */
    @JsonClass(generateAdapter = true)
    data class PublicKeyCredentialParametersResponse(
        @Json(name = "type") val type: String?,
        @Json(name = "alg") val alg: Long?,
    )

    /**
     * Attachment, residentKey and userVerification stay strings rather than enums, and
     * requireResidentKey is decoded separately from residentKey.
     */
    @JsonClass(generateAdapter = true)
    data class AuthenticatorSelectionCriteriaResponse(
        @Json(name = "authenticatorAttachment") val authenticatorAttachment: String?,
        @Json(name = "residentKey") val residentKey: String?,
        @Json(name = "requireResidentKey") val requireResidentKey: Boolean?,
        @Json(name = "userVerification") val userVerification: String?,
    )

}
