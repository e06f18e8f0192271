/*
 * Converts VerificationRequestResult to and from a JSON object with Moshi, handing each field to a
 * Boolean or String adapter taken from the given Moshi instance. fromJson gathers the fields by
 * name index and builds the result only after the object closes, while toJson writes success and
 * then txId.
 */
package com.navercorp.nid.login.ure.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerificationRequestResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerificationRequestResult>() {
    /**
     * The order here fixes the indexes that selectName returns: 0 for success, 1 for txId and -1
     * for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "txId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "success")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "txId")

    override fun fromJson(reader: JsonReader): VerificationRequestResult {
        reader.beginObject()

        var success: Boolean? = null
        var txId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for success fails at once, while a missing key is caught
                // later, when the object is built.
                0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success",
                    reader)
                // Whether absent or null, txId stays null.
                1 -> txId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VerificationRequestResult(
            success = success ?: throw Util.missingProperty("success", "success", reader),
            txId = txId
        )
    }

    /**
     * A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: VerificationRequestResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("txId")
        stringAdapter.toJson(writer, value_.txId)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("VerificationRequestResult")
        append(')')
    }
}
