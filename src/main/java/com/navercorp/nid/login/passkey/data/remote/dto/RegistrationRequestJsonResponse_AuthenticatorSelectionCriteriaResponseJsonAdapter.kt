/*
 * Converts the authenticator selection criteria inside the creation options between JSON and
 * AuthenticatorSelectionCriteriaResponse. fromJson loops over the object's names and dispatches by
 * index into the options table, and toJson writes all four names in that same order. All four
 * fields are optional.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RegistrationRequestJsonResponse_AuthenticatorSelectionCriteriaResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegistrationRequestJsonResponse.AuthenticatorSelectionCriteriaResponse>() {
    /**
     * Indexes 0 to 3 here are exactly what the when in fromJson matches, so this list and those
     * branches must stay aligned.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "authenticatorAttachment",
            "residentKey",
            "requireResidentKey",
            "userVerification",
        )

    /**
     * Three of the four fields are strings, so this one adapter reads and writes
     * authenticatorAttachment, residentKey and userVerification.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "authenticatorAttachment",
        )

    /**
     * Using the boxed Boolean lets requireResidentKey stay null when the key is absent, instead of
     * defaulting to false.
     */
    private val requireResidentKeyAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "requireResidentKey",
        )

    override fun fromJson(reader: JsonReader): RegistrationRequestJsonResponse.AuthenticatorSelectionCriteriaResponse {
        // Nothing is validated after the loop. An empty object {} yields an instance with all four
        // fields null, and a repeated key keeps its last value.
        var authenticatorAttachment: String? = null
        var residentKey: String? = null
        var requireResidentKey: Boolean? = null
        var userVerification: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> authenticatorAttachment = stringAdapter.fromJson(reader)
                1 -> residentKey = stringAdapter.fromJson(reader)
                2 -> requireResidentKey = requireResidentKeyAdapter.fromJson(reader)
                3 -> userVerification = stringAdapter.fromJson(reader)
                -1 -> {
                    // skipName is needed because selectName leaves an unknown name unconsumed.
                    // skipValue then discards the value whole, including any nested object or
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegistrationRequestJsonResponse.AuthenticatorSelectionCriteriaResponse(
            authenticatorAttachment = authenticatorAttachment,
            residentKey = residentKey,
            requireResidentKey = requireResidentKey,
            userVerification = userVerification,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RegistrationRequestJsonResponse.AuthenticatorSelectionCriteriaResponse?,
    ) {
        // A null value cannot be written here, so nullable output needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authenticatorAttachment")
        stringAdapter.toJson(writer, value_.authenticatorAttachment)
        writer.name("residentKey")
        stringAdapter.toJson(writer, value_.residentKey)
        writer.name("requireResidentKey")
        requireResidentKeyAdapter.toJson(writer, value_.requireResidentKey)
        writer.name("userVerification")
        stringAdapter.toJson(writer, value_.userVerification)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationRequestJsonResponse.AuthenticatorSelectionCriteriaResponse)"
}
