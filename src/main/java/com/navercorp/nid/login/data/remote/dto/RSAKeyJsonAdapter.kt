/*
 * Reads and writes RSAKey as a JSON object with the keys nvalue, evalue and keyname, all through
 * one nullable-string adapter. fromJson collects whatever of the three keys appear, in any order,
 * and builds the object only at the end. toJson writes all three keys every time, in a fixed
 * order.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RSAKeyJsonAdapter (
    moshi: Moshi
) : JsonAdapter<RSAKey>() {

    /**
     * The order here fixes the indices matched in fromJson: 0 is nvalue, 1 is evalue and 2 is
     * keyname, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nvalue", "evalue", "keyname")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "nvalue"
    )

    override fun fromJson(reader: JsonReader): RSAKey {
        // Keys absent from the input leave these null, and a repeated key overwrites the earlier
        // value.
        var nValue: String? = null
        var eValue: String? = null
        var keyName: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the matched index, or -1 for any key not listed in options.
            when (reader.selectName(options)) {
                0 -> nValue = stringAdapter.fromJson(reader)
                1 -> eValue = stringAdapter.fromJson(reader)
                2 -> keyName = stringAdapter.fromJson(reader)
                -1 -> {
                    // Both the unknown name and its value, which may be a nested object or array,
                    // must be consumed, or the next hasNext or selectName call would read the
                    // wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return RSAKey(nValue, eValue, keyName)
    }

    override fun toJson(writer: JsonWriter, value_: RSAKey?) {
        // A null RSAKey cannot be written here, but a null field inside it is passed on to
        // stringAdapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("nvalue")
        stringAdapter.toJson(writer, value_.nvalue)

        writer.name("evalue")
        stringAdapter.toJson(writer, value_.evalue)

        writer.name("keyname")
        stringAdapter.toJson(writer, value_.keyName)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RSAKey)"
}
