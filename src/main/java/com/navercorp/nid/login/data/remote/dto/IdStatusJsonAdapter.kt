/*
 * Converts IdStatus to and from a JSON object with the keys id, isConfidentId and isAvailable. No
 * key is required here: fromJson keeps whatever each delegate returns, null included, and a key
 * never seen leaves its field null. Keys other than these three are skipped.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class IdStatusJsonAdapter(moshi: Moshi) : JsonAdapter<IdStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "isConfidentId", "isAvailable")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * One Boolean adapter serves both isConfidentId and isAvailable; the boxed type is requested
     * so the value can be null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isConfidentId")

    override fun toString(): String = "GeneratedJsonAdapter(IdStatus)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): IdStatus {
        reader.beginObject()

        var id: String? = null
        var isConfidentId: Boolean? = null
        var isAvailable: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader)
                // For example, {"isConfidentId": true} alone yields IdStatus(null, true, null).
                1 -> isConfidentId = booleanAdapter.fromJson(reader)
                2 -> isAvailable = booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return IdStatus(
            id = id,
            isConfidentId = isConfidentId,
            isAvailable = isAvailable
        )
    }

    override fun toJson(writer: JsonWriter, value: IdStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All three names are always emitted; each value, null or not, is handed to its adapter.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("isConfidentId")
        booleanAdapter.toJson(writer, value.isConfidentId)
        writer.name("isAvailable")
        booleanAdapter.toJson(writer, value.isAvailable)
        writer.endObject()
    }
}
