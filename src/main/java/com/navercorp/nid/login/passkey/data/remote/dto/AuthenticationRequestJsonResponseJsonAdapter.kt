/*
 * Reads and writes AuthenticationRequestJsonResponse with Moshi. The constructor resolves three
 * delegate adapters once. fromJson loops over the object's keys, sends each recognised key to its
 * adapter by index and skips the rest, while toJson emits result, status and success in that
 * order. The result object goes to whatever adapter Moshi supplies for
 * AuthenticationRequestJsonResponse.Options.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AuthenticationRequestJsonResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthenticationRequestJsonResponse>() {
    /**
     * Positions 0, 1 and 2 correspond to the when branches in fromJson, so reordering these names
     * requires reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "status", "success")

    private val resultAdapter: JsonAdapter<AuthenticationRequestJsonResponse.Options?> = moshi.adapter(
        AuthenticationRequestJsonResponse.Options::class.java,
        emptySet(), "result"
    )

    /**
     * status is read as an Int here, so a non-numeric value such as "OK" under this key makes
     * fromJson throw.
     */
    private val statusAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "status"
    )

    private val successAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "success"
    )

    /**
     * 55 is the exact length: 21 prefix characters, 33 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(")
            .append("AuthenticationRequestJsonResponse")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): AuthenticationRequestJsonResponse {
        var result: AuthenticationRequestJsonResponse.Options? = null
        var status: Int? = null
        var success: Boolean? = null
        reader.beginObject()
        // Absent keys stay null, and a duplicated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = resultAdapter.fromJson(reader)

                1 -> status = statusAdapter.fromJson(reader)

                2 -> success = successAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthenticationRequestJsonResponse(
            result = result,
            status = status,
            success = success
        )
    }

    /**
     * A null value throws here instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AuthenticationRequestJsonResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written even when a property is null; the delegate adapters emit null for them.
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("success")
        successAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
