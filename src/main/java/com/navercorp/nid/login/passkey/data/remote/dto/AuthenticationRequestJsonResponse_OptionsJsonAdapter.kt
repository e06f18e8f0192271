/*
 * Maps the Options object found under "result" to and from JSON with Moshi. A single String
 * adapter reads and writes both username and requestId. The credential request options are passed
 * to the adapter Moshi provides for PublicKeyCredentialRequestOptionsResponse, so their inner
 * fields are parsed there. Unknown keys are skipped, and toJson writes the three key names in a
 * fixed order.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AuthenticationRequestJsonResponse_OptionsJsonAdapter(
	moshi: Moshi
) : JsonAdapter<AuthenticationRequestJsonResponse.Options>() {

	/**
	 * Indices 0 to 2 line up with the branches in fromJson, so these names and those branches must
	 * change together.
	 */
	private val options: JsonReader.Options =
		JsonReader.Options.of("username", "requestId", "publicKeyCredentialRequestOptions")

	/**
	 * Shared by username and requestId; the "username" argument does not restrict it to that key.
	 */
	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
		String::class.java,
		emptySet(), "username"
	)

	private val credentialRequestOptionsAdapter: JsonAdapter<AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse?> =
		moshi.adapter(
			AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse::class.java,
			emptySet(), "publicKeyCredentialRequestOptions"
		)

	/**
	 * 63 = 21 prefix characters + 41 for the qualified type name + 1 for the parenthesis.
	 */
	override fun toString(): String = buildString(63) {
		append("GeneratedJsonAdapter(")
			.append("AuthenticationRequestJsonResponse.Options")
			.append(')')
	}

	override fun fromJson(reader: JsonReader): AuthenticationRequestJsonResponse.Options {
		var username: String? = null
		var requestId: String? = null
		var publicKeyCredentialRequestOptions: AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse? =
			null
		reader.beginObject()
		// Missing keys leave their variable null; if a key repeats, the later value replaces the
		// earlier one.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> username = stringAdapter.fromJson(reader)

				1 -> requestId = stringAdapter.fromJson(reader)

				2 -> publicKeyCredentialRequestOptions = credentialRequestOptionsAdapter.fromJson(
					reader
				)

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return AuthenticationRequestJsonResponse.Options(
			username = username,
			requestId = requestId,
			publicKeyCredentialRequestOptions = publicKeyCredentialRequestOptions
		)
	}

	override fun toJson(
		writer: JsonWriter,
		value_: AuthenticationRequestJsonResponse.Options?
	) {
		if (value_ == null) {
			throw NullPointerException(
				"value_ was null! Wrap in .nullSafe() to write nullable values."
			)
		}
		writer.beginObject()
		writer.name("username")
		stringAdapter.toJson(writer, value_.username)
		writer.name("requestId")
		stringAdapter.toJson(writer, value_.requestId)
		// A null nested options value is still passed to the delegate adapter, which writes JSON
		// null for it.
		writer.name("publicKeyCredentialRequestOptions")
		credentialRequestOptionsAdapter.toJson(
			writer,
			value_.publicKeyCredentialRequestOptions
		)
		writer.endObject()
	}
}
