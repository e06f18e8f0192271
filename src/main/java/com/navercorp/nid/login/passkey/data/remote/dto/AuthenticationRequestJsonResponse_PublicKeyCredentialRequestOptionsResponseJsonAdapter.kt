/*
 * Converts the authentication request options object between JSON and
 * PublicKeyCredentialRequestOptionsResponse with Moshi. The constructor resolves one sub-adapter
 * per value type from the given Moshi instance, and fromJson and toJson hand each property to one
 * of them. Reading accepts keys in any order, skips unknown keys and leaves any absent property
 * null. Writing goes through the six keys in one fixed order. Apart from the adapters built once
 * at construction, no state is kept between calls.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * GeneratedJsonAdapter for [AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse].
 */
public class AuthenticationRequestJsonResponse_PublicKeyCredentialRequestOptionsResponseJsonAdapter(
    moshi: Moshi,
) :
    JsonAdapter<AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse>() {
    /**
     * The position of each name here is the branch number used in fromJson, so reordering or
     * inserting names means renumbering those branches to match.
     */
    @JvmField public val options: JsonReader.Options = JsonReader.Options.of("challenge",
        "timeout", "rpId", "allowCredentials", "userVerification",
        "extensions")

    /**
     * Reused for challenge, rpId and userVerification.
     */
    @JvmField public val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "challenge")

    /**
     * The boxed Long class lets a JSON null in timeout come back as null instead of failing.
     */
    @JvmField public val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "timeout")

    @JvmField public val listAdapter: JsonAdapter<List<PublicKeyCredentialDescriptorResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                    PublicKeyCredentialDescriptorResponse::class.java), emptySet(),
                "allowCredentials")

    @JvmField public val extensionsAdapter: JsonAdapter<AuthenticationExtensionsClientInputsResponse?> =
        moshi.adapter(AuthenticationExtensionsClientInputsResponse::class.java, emptySet(), "extensions")

    override fun fromJson(reader: JsonReader): AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse {
        reader.beginObject()
        var challenge: String? = null
        var timeout: Long? = null
        var rpId: String? = null
        var allowCredentials: List<PublicKeyCredentialDescriptorResponse>? = null
        var userVerification: String? = null
        var extensions: AuthenticationExtensionsClientInputsResponse? = null
        while (reader.hasNext()) {
            // selectName gives the index of a known key in options or -1. For example,
            // {"challenge":"abc","foo":1,"timeout":60000} yields 0, -1 and 1, so challenge is
            // "abc", timeout is 60000, foo is dropped and the other four properties stay null.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so skipName must come first;
                    // this call then discards the whole value, including any nested object or
                    // array.
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> challenge = stringAdapter.fromJson(reader)
                1 -> timeout = longAdapter.fromJson(reader)
                2 -> rpId = stringAdapter.fromJson(reader)
                3 -> allowCredentials = listAdapter.fromJson(reader)
                4 -> userVerification = stringAdapter.fromJson(reader)
                5 -> extensions = extensionsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse(
            challenge = challenge,
            timeout = timeout,
            rpId = rpId,
            allowCredentials = allowCredentials,
            userVerification = userVerification,
            extensions = extensions
        )
    }

    override fun toJson(writer: JsonWriter,
        value: AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys follow the same order as options. A null property is either written as JSON null or
        // omitted, depending on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("challenge")
        stringAdapter.toJson(writer, value.challenge)
        writer.name("timeout")
        longAdapter.toJson(writer, value.timeout)
        writer.name("rpId")
        stringAdapter.toJson(writer, value.rpId)
        writer.name("allowCredentials")
        listAdapter.toJson(writer, value.allowCredentials)
        writer.name("userVerification")
        stringAdapter.toJson(writer, value.userVerification)
        writer.name("extensions")
        extensionsAdapter.toJson(writer, value.extensions)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse)"
    }
}
