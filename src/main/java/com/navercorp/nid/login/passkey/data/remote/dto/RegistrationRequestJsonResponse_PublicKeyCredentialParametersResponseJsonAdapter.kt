/*
 * Converts one pubKeyCredParams entry, a type string paired with a numeric alg, between JSON and
 * PublicKeyCredentialParametersResponse. fromJson maps "type" to index 0 and "alg" to index 1 and
 * skips any other key. toJson writes both names in that order.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RegistrationRequestJsonResponse_PublicKeyCredentialParametersResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegistrationRequestJsonResponse.PublicKeyCredentialParametersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "alg")

    private val typeAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )

    /**
     * alg is read as a boxed Long, so a negative value such as -7 is kept as written and an absent
     * alg stays null.
     */
    private val algAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "alg",
        )

    override fun fromJson(reader: JsonReader): RegistrationRequestJsonResponse.PublicKeyCredentialParametersResponse {
        // Neither field is required. {} yields type and alg both null, and a repeated key keeps
        // its last value.
        var type: String? = null
        var alg: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader)
                1 -> alg = algAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name stays unconsumed after selectName, so skipName must run
                    // before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegistrationRequestJsonResponse.PublicKeyCredentialParametersResponse(
            type = type,
            alg = alg,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RegistrationRequestJsonResponse.PublicKeyCredentialParametersResponse?,
    ) {
        // A null entry cannot be written as an object, so nullable output needs nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("alg")
        algAdapter.toJson(writer, value_.alg)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationRequestJsonResponse.PublicKeyCredentialParametersResponse)"
}
