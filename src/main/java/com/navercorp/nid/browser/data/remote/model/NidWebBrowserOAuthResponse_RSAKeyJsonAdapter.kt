/*
 * Maps the rsakey object to NidWebBrowserOAuthResponse.RSAKey, which holds the strings nvalue,
 * evalue and keyname. A single String adapter handles all three. No key is required, so an absent
 * or null key leaves the matching property null.
 */
package com.navercorp.nid.browser.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NidWebBrowserOAuthResponse_RSAKeyJsonAdapter(moshi: Moshi) :
    JsonAdapter<NidWebBrowserOAuthResponse.RSAKey>() {

    /**
     * Branch indexes 0, 1 and 2 in fromJson follow this order.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("nvalue", "evalue", "keyname")

    @JvmField
    val adapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "nvalue")

    override fun fromJson(reader: JsonReader): NidWebBrowserOAuthResponse.RSAKey {
        reader.beginObject()

        var nvalue: String? = null
        var evalue: String? = null
        var keyname: String? = null

        // A key listed twice keeps its last value, so {"keyname":"a","keyname":"b"} ends with
        // keyname "b".
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> nvalue = this.adapter.fromJson(reader)
                1 -> evalue = this.adapter.fromJson(reader)
                2 -> keyname = this.adapter.fromJson(reader)
            }
        }

        reader.endObject()

        // Built without any checks, so an empty object gives RSAKey(null, null, null).
        return NidWebBrowserOAuthResponse.RSAKey(nvalue, evalue, keyname)
    }

    override fun toJson(
        writer: JsonWriter,
        value: NidWebBrowserOAuthResponse.RSAKey?
    ) {
        if (value == null) {
            throw NullPointerException(
                ("value_ was null! Wrap in .nullSafe() to write nullable values.")
            )
        }

        // Output keys follow the options order, not the order in which they were read.
        writer.beginObject()

        writer.name("nvalue")
        this.adapter.toJson(writer, value.nvalue)

        writer.name("evalue")
        this.adapter.toJson(writer, value.evalue)

        writer.name("keyname")
        this.adapter.toJson(writer, value.keyname)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NidWebBrowserOAuthResponse.RSAKey)"
    }
}
