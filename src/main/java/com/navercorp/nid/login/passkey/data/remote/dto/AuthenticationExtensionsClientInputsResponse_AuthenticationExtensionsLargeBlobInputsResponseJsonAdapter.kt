/*
 * Moshi adapter for the "largeBlob" extension object, with the keys "support", "read" and "write".
 * fromJson reads each recognized key into a local, skips any other key and builds the data class
 * from whatever it found, with absent keys left null. toJson writes the three keys in the same
 * order as the options table. The two string fields share one String adapter and "read" uses a
 * boxed Boolean adapter.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AuthenticationExtensionsClientInputsResponse_AuthenticationExtensionsLargeBlobInputsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthenticationExtensionsClientInputsResponse.AuthenticationExtensionsLargeBlobInputsResponse>() {
    /**
     * The positions here are the indexes matched in fromJson: support is 0, read is 1 and write is
     * 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "support",
            "read",
            "write",
        )

    private val supportAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "support")

    private val readAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "read")

    override fun fromJson(reader: JsonReader): AuthenticationExtensionsClientInputsResponse.AuthenticationExtensionsLargeBlobInputsResponse {
        var support: String? = null
        var read: Boolean? = null
        var write: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> support = supportAdapter.fromJson(reader)
                1 -> read = readAdapter.fromJson(reader)
                // "write" is read as a string with the same adapter as "support", not as a Boolean
                // like "read".
                2 -> write = supportAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so the reader ends past this object for the enclosing
        // adapter.
        reader.endObject()

        return AuthenticationExtensionsClientInputsResponse.AuthenticationExtensionsLargeBlobInputsResponse(
            support = support,
            read = read,
            write = write,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AuthenticationExtensionsClientInputsResponse.AuthenticationExtensionsLargeBlobInputsResponse?,
    ) {
        // A null value throws here instead of writing JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("support")
        supportAdapter.toJson(writer, value_.support)

        writer.name("read")
        readAdapter.toJson(writer, value_.read)

        writer.name("write")
        // The "write" string is serialized with the shared string adapter.
        supportAdapter.toJson(writer, value_.write)

        writer.endObject()
    }

    override fun toString(): String = buildString(114) {
        append("GeneratedJsonAdapter(AuthenticationExtensionsClientInputsResponse.AuthenticationExtensionsLargeBlobInputsResponse)")
    }
}
