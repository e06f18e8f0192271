/*
 * Reads and writes EnrollPasskeyResultResponse JSON through Moshi, handing each property to a
 * string, Boolean or Int adapter built once in the constructor. fromJson accepts keys in any
 * order, skips unknown ones and leaves missing properties null. toJson goes through all five keys
 * in a fixed order.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for [EnrollPasskeyResultResponse].
 */
public class EnrollPasskeyResultResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<EnrollPasskeyResultResponse>() {
    /**
     * Each name's position is the branch number in fromJson. The wire name resultMsg fills the
     * resultMessage property.
     */
    @JvmField public val options: JsonReader.Options = JsonReader.Options.of("result", "status", "success",
            "resultCode", "resultMsg")

    /**
     * Shared by result, status and resultMsg.
     */
    @JvmField public val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "result")

    @JvmField public val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    /**
     * The boxed Integer class maps JSON null to null. A number with a fraction or outside the Int
     * range makes the reader throw a JsonDataException.
     */
    @JvmField public val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "resultCode")

    override fun fromJson(reader: JsonReader): EnrollPasskeyResultResponse {
        reader.beginObject()
        var result: String? = null
        var status: String? = null
        var success: Boolean? = null
        var resultCode: Int? = null
        var resultMessage: String? = null
        while (reader.hasNext()) {
            // For example, {"success":true,"resultMsg":"ok","extra":[1]} selects 2, 4 and -1. That
            // gives success true and resultMessage "ok", skips extra and leaves result, status and
            // resultCode null.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> result = stringAdapter.fromJson(reader)
                1 -> status = stringAdapter.fromJson(reader)
                2 -> success = booleanAdapter.fromJson(reader)
                3 -> resultCode = integerAdapter.fromJson(reader)
                4 -> resultMessage = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return EnrollPasskeyResultResponse(
            result = result,
            status = status,
            success = success,
            resultCode = resultCode,
            resultMessage = resultMessage
        )
    }

    /**
     * A null argument throws here; the nullSafe wrapper is what turns null into JSON null.
     */
    override fun toJson(writer: JsonWriter, value: EnrollPasskeyResultResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are written as JSON null or dropped, depending on the writer's
        // serializeNulls setting.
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

    override fun toString(): String {
        return "GeneratedJsonAdapter(EnrollPasskeyResultResponse)"
    }
}
