/*
 * Moshi adapter for the nested "appid" object. It reads the one "id" string with a String adapter
 * taken from Moshi and writes it back under the same key. A missing or unknown key leaves id null,
 * and a non-null value is required by toJson.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AuthenticationExtensionsClientInputsResponse_AppIdResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthenticationExtensionsClientInputsResponse.AppIdResponse>() {
    /**
     * Index 0 of this table is "id", and it is the only case fromJson handles besides -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id")

    private val idAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): AuthenticationExtensionsClientInputsResponse.AppIdResponse {
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognized keys are skipped name first and then value, so reading resumes
                    // at the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AuthenticationExtensionsClientInputsResponse.AppIdResponse(
            id = id,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AuthenticationExtensionsClientInputsResponse.AppIdResponse?,
    ) {
        // Only non-null values can be written; wrap the adapter in nullSafe() for nullable ones.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("id")
        idAdapter.toJson(writer, value_.id)

        writer.endObject()
    }

    override fun toString(): String = buildString(80) {
        append("GeneratedJsonAdapter(AuthenticationExtensionsClientInputsResponse.AppIdResponse)")
    }
}
