/*
 * Reads and writes VerifyCredentialResultFromWebResponse with Moshi, mapping five JSON keys onto
 * its properties. fromJson walks one object and picks each key's slot by its index in options. It
 * decodes the value with the adapter for that slot's type: String, Boolean or Int. toJson emits
 * the keys in the same order. The JSON key resultMsg is tied to the property resultMessage in both
 * methods, so renaming either side means changing both.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated-style Moshi adapter for [VerifyCredentialResultFromWebResponse].
 */
internal class VerifyCredentialResultFromWebResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyCredentialResultFromWebResponse>() {
    /**
     * Order matters: index 3 is resultCode and index 4 is resultMsg in the when below.
     */
    private val options = JsonReader.Options.of(
        "result",
        "status",
        "success",
        "resultCode",
        "resultMsg"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "result"
    )

    /**
     * The boxed Boolean and Int types are used so these adapters can carry null values.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, emptySet(),
        "success"
    )

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(),
        "resultCode"
    )

    override fun toString(): String = "GeneratedJsonAdapter(VerifyCredentialResultFromWebResponse)"

    override fun fromJson(reader: JsonReader): VerifyCredentialResultFromWebResponse {
        // Every local starts as null, so a key absent from the input stays null in the result. For
        // example, {"success":true} gives success true and null for the other four.
        var result: String? = null
        var status: String? = null
        var success: Boolean? = null
        var resultCode: Int? = null
        var resultMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = stringAdapter.fromJson(reader)
                1 -> status = stringAdapter.fromJson(reader)
                2 -> success = booleanAdapter.fromJson(reader)
                // A number that is not a whole integer, such as 1.5, makes the Int adapter throw
                // instead of yielding null.
                3 -> resultCode = integerAdapter.fromJson(reader)
                4 -> resultMsg = stringAdapter.fromJson(reader)
                -1 -> {
                    // skipName comes before skipValue because selectName does not consume a name
                    // it fails to match.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return VerifyCredentialResultFromWebResponse(
            result = result,
            status = status,
            success = success,
            resultCode = resultCode,
            resultMessage = resultMsg
        )
    }

    /**
     * Null properties are passed to the nullable adapters as they are; only a null object is
     * rejected.
     */
    override fun toJson(writer: JsonWriter, value: VerifyCredentialResultFromWebResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value.result)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("resultCode")
        integerAdapter.toJson(writer, value.resultCode)
        writer.name("resultMsg")
        stringAdapter.toJson(writer, value.resultMessage)
        writer.endObject()
    }
}
