/*
 * Reads and writes the login_info object as NidWebBrowserOAuthResponse.LoginInfo. Four text keys
 * and timestamp are required, while inapp_view and redirect_url may be null or absent. One String
 * adapter serves issue_datetype, code, text and title, a second String adapter serves the two
 * optional keys, and a Long adapter serves timestamp. fromJson collects values into locals in a
 * single pass over the keys. It then checks the required values in a fixed order before calling
 * the constructor.
 */
package com.navercorp.nid.browser.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NidWebBrowserOAuthResponse_LoginInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NidWebBrowserOAuthResponse.LoginInfo>() {

    /**
     * Index order must match the when branches in fromJson, from 0 for issue_datetype to 6 for
     * timestamp.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "issue_datetype",
        "code",
        "text",
        "title",
        "inapp_view",
        "redirect_url",
        "timestamp"
    )

    /**
     * The field name given here only labels this adapter; it is reused for code, text and title as
     * well.
     */
    @JvmField
    val adapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "issueDateType"
        )

    // Used for the optional fields inapp_view and redirect_url
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "inappView")

    @JvmField
    val adapter1: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "timestamp")

    override fun fromJson(reader: JsonReader): NidWebBrowserOAuthResponse.LoginInfo {
        reader.beginObject()

        var issueDateType: String? = null
        var code: String? = null
        var text: String? = null
        var title: String? = null
        var inappView: String? = null
        var redirectUrl: String? = null
        var timestamp: Long? = null

        // A repeated key overwrites the earlier value, so only its last occurrence counts.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    issueDateType = adapter.fromJson(reader)
                    // A key sent as JSON null is reported here through unexpectedNull, which keeps
                    // it apart from a key that never appears; that case is reported after the
                    // loop.
                    if (issueDateType == null) {
                        throw Util.unexpectedNull(
                            "issueDateType",
                            "issue_datetype",
                            reader
                        )
                    }
                }
                1 -> {
                    code = adapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                2 -> {
                    text = adapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
                3 -> {
                    title = adapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                // No null check, so {"inapp_view":null} leaves inappView null and is accepted.
                4 -> inappView = this.nullableStringAdapter.fromJson(reader)
                5 -> redirectUrl = this.nullableStringAdapter.fromJson(reader)
                6 -> {
                    timestamp = adapter1.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    }
                }
            }
        }

        reader.endObject()

        // Required keys are checked in this order, so an object with code, text, title and
        // timestamp but no issue_datetype is rejected for issueDateType.
        if (issueDateType == null) {
            throw Util.missingProperty("issueDateType", "issue_datetype", reader)
        }

        if (code == null) {
            throw Util.missingProperty("code", "code", reader)
        }

        if (text == null) {
            throw Util.missingProperty("text", "text", reader)
        }

        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }

        // timestamp is checked last, so an object missing both title and timestamp reports title.
        if (timestamp == null) {
            throw Util.missingProperty("timestamp", "timestamp", reader)
        }

        return NidWebBrowserOAuthResponse.LoginInfo(
            issueDateType, code, text, title, inappView,
            redirectUrl, timestamp,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NidWebBrowserOAuthResponse.LoginInfo?
    ) {
        if (value == null) {
            throw NullPointerException(
                ("value_ was null! Wrap in .nullSafe() to write nullable values.")
            )
        }

        // All seven keys are written in the order of the options list, and the two optional values
        // go to the nullable adapter even when null.
        writer.beginObject()

        writer.name("issue_datetype")
        adapter.toJson(writer, value.issueDateType)

        writer.name("code")
        adapter.toJson(writer, value.code)

        writer.name("text")
        adapter.toJson(writer, value.text)

        writer.name("title")
        adapter.toJson(writer, value.title)

        writer.name("inapp_view")
        this.nullableStringAdapter.toJson(writer, value.inappView)

        writer.name("redirect_url")
        this.nullableStringAdapter.toJson(writer, value.redirectUrl)

        writer.name("timestamp")
        adapter1.toJson(writer, value.timestamp)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NidWebBrowserOAuthResponse.LoginInfo)"
    }
}
