/*
 * Converts between JSON and AuthenticationRequestJsonFromWebResponse using Moshi. The constructor
 * resolves one adapter per value type from the supplied Moshi. fromJson walks the object once,
 * matches each key against a fixed name table and hands the value to the matching adapter. toJson
 * writes the same five key names in a fixed order, and nested request options go to the adapter
 * Moshi returns for AuthenticationRequestJsonResponse.Options.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AuthenticationRequestJsonFromWebResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthenticationRequestJsonFromWebResponse>() {
    /**
     * The index order here must match the when branches in fromJson: result=0, status=1,
     * success=2, resultCode=3, resultMsg=4, so reordering one means reordering the other.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("result", "status", "success", "resultCode", "resultMsg")

    private val resultAdapter: JsonAdapter<AuthenticationRequestJsonResponse.Options?> = moshi.adapter(
        AuthenticationRequestJsonResponse.Options::class.java,
        emptySet(), "result"
    )

    /**
     * One String adapter serves both status and resultMsg; the "status" argument passed to
     * moshi.adapter does not tie it to that key.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "status"
    )

    private val successAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "success"
    )

    private val resultCodeAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "resultCode"
    )

    /**
     * A capacity of 62 is the exact length: 21 characters for the prefix, 40 for the type name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("AuthenticationRequestJsonFromWebResponse")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): AuthenticationRequestJsonFromWebResponse {
        var result: AuthenticationRequestJsonResponse.Options? = null
        var status: String? = null
        var success: Boolean? = null
        var resultCode: Int? = null
        var resultMsg: String? = null
        reader.beginObject()
        // Keys missing from the input leave their variable null, and a repeated key overwrites the
        // earlier value, so the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = resultAdapter.fromJson(reader)

                1 -> status = stringAdapter.fromJson(reader)

                2 -> success = successAdapter.fromJson(reader)

                3 -> resultCode = resultCodeAdapter.fromJson(reader)

                4 -> resultMsg = stringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the key and skipValue consumes the
                    // whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The JSON key resultMsg is stored in the resultMessage property.
        return AuthenticationRequestJsonFromWebResponse(
            result = result,
            status = status,
            success = success,
            resultCode = resultCode,
            resultMessage = resultMsg
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthenticationRequestJsonFromWebResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is named even when its value is null; the nested adapters then write null, and
        // the writer's serializeNulls setting decides whether such a name is kept.
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("success")
        successAdapter.toJson(writer, value_.success)
        writer.name("resultCode")
        resultCodeAdapter.toJson(writer, value_.resultCode)
        writer.name("resultMsg")
        stringAdapter.toJson(writer, value_.resultMessage)
        writer.endObject()
    }
}
