/*
 * Converts the relying-party entity between JSON and PublicKeyCredentialRpEntityResponse, handling
 * only its name and id strings. fromJson matches "name" to index 0 and "id" to index 1 and skips
 * any other key. toJson writes name before id.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RegistrationRequestJsonResponse_PublicKeyCredentialRpEntityResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegistrationRequestJsonResponse.PublicKeyCredentialRpEntityResponse>() {
    /**
     * The when in fromJson depends on this order, with name at 0 and id at 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "id")

    /**
     * A single String adapter reads and writes both name and id.
     */
    private val nameAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    override fun fromJson(reader: JsonReader): RegistrationRequestJsonResponse.PublicKeyCredentialRpEntityResponse {
        var name: String? = null
        // Both fields are optional: an absent key or a JSON null leaves the field null.
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader)
                1 -> id = nameAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped name first and then value, so an object such as
                    // {"icon": "x"} still parses.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegistrationRequestJsonResponse.PublicKeyCredentialRpEntityResponse(
            name = name,
            id = id,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RegistrationRequestJsonResponse.PublicKeyCredentialRpEntityResponse?,
    ) {
        // Writing a null entity throws here, so callers that need null output must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("id")
        nameAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationRequestJsonResponse.PublicKeyCredentialRpEntityResponse)"
}
