/*
 * Reads and writes ConfidentIdList as a JSON object with the keys ret_msg and ret_data. The
 * delegate adapters are fetched once from the Moshi instance when the adapter is built. fromJson
 * walks the object key by key, keeps each value in a local, and builds the data class only after
 * endObject. Both fields are required: a JSON null throws as soon as its key is read, and an
 * absent key throws once the object is closed.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ConfidentIdListJsonAdapter(moshi: Moshi) : JsonAdapter<ConfidentIdList>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ret_msg", "ret_data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "returnMessage")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "idList")

    override fun toString(): String = "GeneratedJsonAdapter(ConfidentIdList)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ConfidentIdList {
        reader.beginObject()

        var returnMessage: String? = null
        var idList: List<String>? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> returnMessage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("returnMessage", "ret_msg", reader)

                1 -> idList = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("idList", "ret_data", reader)
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object is read, so a missing key surfaces here
        // as a missing-property JsonDataException naming both the Kotlin property and the JSON
        // key.
        return ConfidentIdList(
            returnMessage = returnMessage ?: throw Util.missingProperty("returnMessage", "ret_msg", reader),
            idList = idList ?: throw Util.missingProperty("idList", "ret_data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfidentIdList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are always written in this fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("ret_msg")
        stringAdapter.toJson(writer, value.returnMessage)
        writer.name("ret_data")
        listOfStringAdapter.toJson(writer, value.idList)
        writer.endObject()
    }
}
