/*
 * Converts the user-entity part of a registration request between JSON and
 * PublicKeyCredentialUserEntityResponse using Moshi. fromJson reads one object, matches each key
 * against options and hands every value to a single shared String adapter. toJson writes the same
 * three keys in a fixed order through that adapter.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.navercorp.nid.login.passkey.data.remote.dto.RegistrationRequestJsonResponse.PublicKeyCredentialUserEntityResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for
 * [RegistrationRequestJsonResponse.PublicKeyCredentialUserEntityResponse].
 */
class RegistrationRequestJsonResponse_PublicKeyCredentialUserEntityResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublicKeyCredentialUserEntityResponse>() {
    /**
     * Indices 0, 1 and 2 here are the branch numbers in fromJson, so reordering these names
     * without reordering the branches would swap fields.
     */
    private val options = JsonReader.Options.of("name", "id", "displayName")

    /**
     * One adapter serves all three fields because each is a nullable String.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "name"
    )

    override fun fromJson(reader: JsonReader): PublicKeyCredentialUserEntityResponse {
        var name: String? = null
        var id: String? = null
        var displayName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key returns -1 and its pair is skipped, so {"name":"a","extra":1} gives
            // name "a" with a null id and displayName. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                2 -> displayName = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PublicKeyCredentialUserEntityResponse(
            name = name,
            id = id,
            displayName = displayName
        )
    }

    override fun toJson(writer: JsonWriter, value: PublicKeyCredentialUserEntityResponse?) {
        // A null object is refused here rather than written out as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationRequestJsonResponse.PublicKeyCredentialUserEntityResponse)"
}
