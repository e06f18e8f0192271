/*
 * Holds the JSON shape of a passkey authentication request response, with nested fields named
 * after the WebAuthn request options. Every property is nullable, so an absent or null key gives
 * null instead of a parse failure.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticationRequestJsonResponse(
	@Json(name = "result")
	val result: Options?,

	@Json(name = "status")
	val status: Int?,

	@Json(name = "success")
	val success: Boolean?
) {
	@JsonClass(generateAdapter = true)
	data class Options(
		@Json(name = "username")
		val username: String?,

		@Json(name = "requestId")
		val requestId: String?,

		@Json(name = "publicKeyCredentialRequestOptions")
		val publicKeyCredentialRequestOptions: PublicKeyCredentialRequestOptionsResponse?
	)

	/**
	 * challenge, rpId, allowCredentials and userVerification use the WebAuthn
	 * PublicKeyCredentialRequestOptions names, and timeout is read as a Long.
	 */
	@JsonClass(generateAdapter = true)
	data class PublicKeyCredentialRequestOptionsResponse(
		@Json(name = "challenge")
		val challenge: String?,

		@Json(name = "timeout")
		val timeout: Long?,

		@Json(name = "rpId")
		val rpId: String?,

		@Json(name = "allowCredentials")
		val allowCredentials: List<PublicKeyCredentialDescriptorResponse>?,

		@Json(name = "userVerification")
		val userVerification: String?,

		@Json(name = "extensions")
		val extensions: AuthenticationExtensionsClientInputsResponse?,
	)
}
