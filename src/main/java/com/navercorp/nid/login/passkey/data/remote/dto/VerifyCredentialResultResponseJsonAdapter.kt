/*
 * Maps VerifyCredentialResultResponse to and from a three-key JSON object via Moshi. Unlike the
 * web variant, status here is decoded as an Int, so a status such as "ok" makes the read fail.
 * fromJson collects values into locals by option index and builds the object once the closing
 * brace is consumed. toJson writes result, status and success in that order.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated-style Moshi adapter for [VerifyCredentialResultResponse].
 */
internal class VerifyCredentialResultResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyCredentialResultResponse>() {
    /**
     * Indices 0, 1 and 2 must stay aligned with the branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "result",
        "status",
        "success"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "result"
    )

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(),
        "status"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, emptySet(),
        "success"
    )

    override fun toString(): String = "GeneratedJsonAdapter(VerifyCredentialResultResponse)"

    override fun fromJson(reader: JsonReader): VerifyCredentialResultResponse {
        var result: String? = null
        var status: Int? = null
        var success: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"status":200,"debug":{"a":1}}, index 1 stores 200, while the unknown debug key
            // hits -1 and its whole nested value is skipped. That leaves result and success null.
            when (reader.selectName(options)) {
                0 -> result = stringAdapter.fromJson(reader)
                1 -> status = integerAdapter.fromJson(reader)
                2 -> success = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so that the reader sits past this object for any
        // enclosing read.
        reader.endObject()

        return VerifyCredentialResultResponse(
            result = result,
            status = status,
            success = success
        )
    }

    override fun toJson(writer: JsonWriter, value: VerifyCredentialResultResponse?) {
        // Callers that need null support wrap this adapter with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value.result)
        writer.name("status")
        integerAdapter.toJson(writer, value.status)
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }
}
