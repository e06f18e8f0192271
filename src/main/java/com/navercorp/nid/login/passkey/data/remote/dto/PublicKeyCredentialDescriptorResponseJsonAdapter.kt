/*
 * Converts one PublicKeyCredentialDescriptorResponse to and from JSON with Moshi, using a string
 * adapter for type and id and a list adapter for transports. fromJson tolerates any key order and
 * unknown keys. toJson goes through the three keys in a fixed order.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * GeneratedJsonAdapter for [PublicKeyCredentialDescriptorResponse].
 */
public class PublicKeyCredentialDescriptorResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PublicKeyCredentialDescriptorResponse>() {
    /**
     * type is index 0, id is 1 and transports is 2, and these must match the branches in fromJson.
     */
    @JvmField public val options: JsonReader.Options = JsonReader.Options.of("type", "id", "transports")

    @JvmField public val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Built from the parameterized List<String> type, so Moshi supplies a collection adapter that
     * reads each array element as a string.
     */
    @JvmField public val listAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
                "transports")

    override fun fromJson(reader: JsonReader): PublicKeyCredentialDescriptorResponse {
        reader.beginObject()
        var type: String? = null
        var id: String? = null
        var transports: List<String>? = null
        while (reader.hasNext()) {
            // For example, {"id":"a1","transports":["usb"]} sets id to "a1" and transports to
            // ["usb"] and leaves type null. An empty array gives an empty list, not null.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> type = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                2 -> transports = listAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PublicKeyCredentialDescriptorResponse(
            type = type,
            id = id,
            transports = transports
        )
    }

    override fun toJson(writer: JsonWriter, value: PublicKeyCredentialDescriptorResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are written as JSON null or dropped, depending on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("transports")
        listAdapter.toJson(writer, value.transports)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PublicKeyCredentialDescriptorResponse)"
    }
}
