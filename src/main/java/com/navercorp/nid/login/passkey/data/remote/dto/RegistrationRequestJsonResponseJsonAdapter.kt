/*
 * Converts the top-level passkey registration response between JSON and
 * RegistrationRequestJsonResponse. fromJson walks the object once, looks up each key in the
 * options table, and hands the value to a type-specific adapter that Moshi supplied when the class
 * was constructed. toJson writes the same five keys in a fixed order. The nested "result" object
 * is handled by whatever adapter Moshi resolves for the Options type.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RegistrationRequestJsonResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegistrationRequestJsonResponse>() {
    /**
     * Each name's position here is the index that selectName returns, and the when in fromJson
     * matches on those indexes, so any reordering or insertion here must be mirrored there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "result",
            "status",
            "success",
            "resultCode",
            "resultMsg",
        )

    private val resultAdapter: JsonAdapter<RegistrationRequestJsonResponse.Options?> =
        moshi.adapter(
            RegistrationRequestJsonResponse.Options::class.java,
            emptySet(),
            "result",
        )

    private val statusAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "status",
        )

    /**
     * javaObjectType requests the boxed Boolean, so a missing or null success stays null rather
     * than becoming false. resultCodeAdapter uses the boxed Int for the same reason.
     */
    private val successAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "success",
        )

    private val resultCodeAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "resultCode",
        )

    override fun fromJson(reader: JsonReader): RegistrationRequestJsonResponse {
        // Every field starts null and none is checked after the loop. An absent key or a JSON null
        // therefore reaches the constructor as null, and if a key repeats, its last value wins.
        var result: RegistrationRequestJsonResponse.Options? = null
        var status: String? = null
        var success: Boolean? = null
        var resultCode: Int? = null
        var resultMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = resultAdapter.fromJson(reader)
                1 -> status = statusAdapter.fromJson(reader)
                2 -> success = successAdapter.fromJson(reader)
                3 -> resultCode = resultCodeAdapter.fromJson(reader)
                // resultMsg is a plain string, so it reuses the status adapter. The JSON name
                // resultMsg fills the resultMessage property.
                4 -> resultMsg = statusAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped. For {"resultCode": 0, "extra": 1}, resultCode
                    // is index 3 and extra takes this branch.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegistrationRequestJsonResponse(
            result = result,
            status = status,
            success = success,
            resultCode = resultCode,
            resultMessage = resultMsg,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RegistrationRequestJsonResponse?,
    ) {
        if (value_ == null) {
            // Only a non-null response can be written as an object, so callers that need null
            // output must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("success")
        successAdapter.toJson(writer, value_.success)
        writer.name("resultCode")
        resultCodeAdapter.toJson(writer, value_.resultCode)
        writer.name("resultMsg")
        statusAdapter.toJson(writer, value_.resultMessage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationRequestJsonResponse)"
}
