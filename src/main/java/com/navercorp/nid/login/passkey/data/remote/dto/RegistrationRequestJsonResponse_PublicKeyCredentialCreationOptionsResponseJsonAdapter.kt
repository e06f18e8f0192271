/*
 * Converts the passkey credential creation options (relying party, user, challenge, algorithm
 * list, timeout, excluded credentials, authenticator selection, hints, attestation settings and
 * extensions) between JSON and PublicKeyCredentialCreationOptionsResponse. Each of the eleven keys
 * has a slot in the options table. fromJson dispatches on the matched index to an adapter taken
 * from Moshi once at construction, and toJson emits the keys in table order. Nested objects and
 * lists are delegated to those adapters, so this class only routes fields. No key is required:
 * absent keys stay null.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class RegistrationRequestJsonResponse_PublicKeyCredentialCreationOptionsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegistrationRequestJsonResponse.PublicKeyCredentialCreationOptionsResponse>() {
    /**
     * The eleven names are numbered 0 to 10 by position, and fromJson's when uses those numbers. A
     * new field should be appended here together with a matching branch and a matching write in
     * toJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "rp",
            "user",
            "challenge",
            "pubKeyCredParams",
            "timeout",
            "excludeCredentials",
            "authenticatorSelection",
            "hints",
            "attestation",
            "attestationFormats",
            "extensions",
        )

    /**
     * The relying-party and user objects are delegated to the adapters Moshi resolves for their
     * nested types, so their inner keys are not handled here.
     */
    private val rpAdapter: JsonAdapter<RegistrationRequestJsonResponse.PublicKeyCredentialRpEntityResponse?> =
        moshi.adapter(
            RegistrationRequestJsonResponse.PublicKeyCredentialRpEntityResponse::class.java,
            emptySet(),
            "rp",
        )

    private val userAdapter: JsonAdapter<RegistrationRequestJsonResponse.PublicKeyCredentialUserEntityResponse?> =
        moshi.adapter(
            RegistrationRequestJsonResponse.PublicKeyCredentialUserEntityResponse::class.java,
            emptySet(),
            "user",
        )

    /**
     * This adapter serves both challenge and attestation, the only two plain string fields.
     */
    private val challengeAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "challenge",
        )

    /**
     * Types.newParameterizedType builds List<PublicKeyCredentialParametersResponse> at runtime
     * because a class literal loses the element type to erasure. Moshi then supplies a list
     * adapter that decodes each element with the element type's adapter.
     */
    private val pubKeyCredParamsAdapter: JsonAdapter<List<RegistrationRequestJsonResponse.PublicKeyCredentialParametersResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RegistrationRequestJsonResponse.PublicKeyCredentialParametersResponse::class.java,
            ),
            emptySet(),
            "pubKeyCredParams",
        )

    /**
     * timeout is read as a boxed Long, so a missing key leaves it null rather than 0.
     */
    private val timeoutAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "timeout",
        )

    /**
     * PublicKeyCredentialDescriptorResponse and AuthenticationExtensionsClientInputsResponse are
     * referenced without the RegistrationRequestJsonResponse prefix, because they are resolved
     * directly in this package rather than as nested types.
     */
    private val excludeCredentialsAdapter: JsonAdapter<List<PublicKeyCredentialDescriptorResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PublicKeyCredentialDescriptorResponse::class.java,
            ),
            emptySet(),
            "excludeCredentials",
        )

    private val authenticatorSelectionAdapter:
        JsonAdapter<RegistrationRequestJsonResponse.AuthenticatorSelectionCriteriaResponse?> =
        moshi.adapter(
            RegistrationRequestJsonResponse.AuthenticatorSelectionCriteriaResponse::class.java,
            emptySet(),
            "authenticatorSelection",
        )

    /**
     * One List<String> adapter reads both hints and attestationFormats.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "hints",
        )

    private val extensionsAdapter: JsonAdapter<AuthenticationExtensionsClientInputsResponse?> =
        moshi.adapter(
            AuthenticationExtensionsClientInputsResponse::class.java,
            emptySet(),
            "extensions",
        )

    override fun fromJson(reader: JsonReader): RegistrationRequestJsonResponse.PublicKeyCredentialCreationOptionsResponse {
        // All eleven locals start null and nothing is checked after the loop, so {} produces an
        // instance whose every field is null. If a key repeats, its last value replaces the
        // earlier one.
        var rp: RegistrationRequestJsonResponse.PublicKeyCredentialRpEntityResponse? = null
        var user: RegistrationRequestJsonResponse.PublicKeyCredentialUserEntityResponse? = null
        var challenge: String? = null
        var pubKeyCredParams:
            List<RegistrationRequestJsonResponse.PublicKeyCredentialParametersResponse>? =
            null
        var timeout: Long? = null
        var excludeCredentials: List<PublicKeyCredentialDescriptorResponse>? = null
        var authenticatorSelection:
            RegistrationRequestJsonResponse.AuthenticatorSelectionCriteriaResponse? =
            null
        var hints: List<String>? = null
        var attestation: String? = null
        var attestationFormats: List<String>? = null
        var extensions: AuthenticationExtensionsClientInputsResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rp = rpAdapter.fromJson(reader)
                1 -> user = userAdapter.fromJson(reader)
                2 -> challenge = challengeAdapter.fromJson(reader)
                3 -> pubKeyCredParams = pubKeyCredParamsAdapter.fromJson(reader)
                4 -> timeout = timeoutAdapter.fromJson(reader)
                5 -> excludeCredentials = excludeCredentialsAdapter.fromJson(reader)
                6 -> authenticatorSelection = authenticatorSelectionAdapter.fromJson(reader)
                7 -> hints = stringListAdapter.fromJson(reader)
                // attestation is read through challengeAdapter because both fields are plain
                // strings.
                8 -> attestation = challengeAdapter.fromJson(reader)
                // Index 9 shares the list adapter with hints at index 7, and the two results go to
                // separate fields.
                9 -> attestationFormats = stringListAdapter.fromJson(reader)
                10 -> extensions = extensionsAdapter.fromJson(reader)
                -1 -> {
                    // For {"challenge": "x", "foo": [1, 2]}, challenge matches index 2 while foo
                    // returns -1. skipName then drops the name, and skipValue drops the whole
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegistrationRequestJsonResponse.PublicKeyCredentialCreationOptionsResponse(
            rp = rp,
            user = user,
            challenge = challenge,
            pubKeyCredParams = pubKeyCredParams,
            timeout = timeout,
            excludeCredentials = excludeCredentials,
            authenticatorSelection = authenticatorSelection,
            hints = hints,
            attestation = attestation,
            attestationFormats = attestationFormats,
            extensions = extensions,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RegistrationRequestJsonResponse.PublicKeyCredentialCreationOptionsResponse?,
    ) {
        // Writing requires a non-null value, and nullSafe() wraps this adapter when nulls must be
        // written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. Whether a null-valued key actually
        // appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("rp")
        rpAdapter.toJson(writer, value_.rp)
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.name("challenge")
        challengeAdapter.toJson(writer, value_.challenge)
        writer.name("pubKeyCredParams")
        pubKeyCredParamsAdapter.toJson(writer, value_.pubKeyCredParams)
        writer.name("timeout")
        timeoutAdapter.toJson(writer, value_.timeout)
        writer.name("excludeCredentials")
        excludeCredentialsAdapter.toJson(writer, value_.excludeCredentials)
        writer.name("authenticatorSelection")
        authenticatorSelectionAdapter.toJson(writer, value_.authenticatorSelection)
        writer.name("hints")
        stringListAdapter.toJson(writer, value_.hints)
        writer.name("attestation")
        challengeAdapter.toJson(writer, value_.attestation)
        writer.name("attestationFormats")
        stringListAdapter.toJson(writer, value_.attestationFormats)
        writer.name("extensions")
        extensionsAdapter.toJson(writer, value_.extensions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationRequestJsonResponse.PublicKeyCredentialCreationOptionsResponse)"
}
