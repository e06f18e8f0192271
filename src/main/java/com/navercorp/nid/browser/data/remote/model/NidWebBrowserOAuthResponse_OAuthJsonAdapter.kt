/*
 * Maps the oauth_v1_result object to NidWebBrowserOAuthResponse.OAuth with the two strings token
 * and token_secret, either of which may be null or missing; one String adapter reads and writes
 * both.
 */
package com.navercorp.nid.browser.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NidWebBrowserOAuthResponse_OAuthJsonAdapter(moshi: Moshi) :
    JsonAdapter<NidWebBrowserOAuthResponse.OAuth>() {

    /**
     * Index 0 is token and 1 is token_secret, matching the branches in fromJson.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("token", "token_secret")

    @JvmField
    val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): NidWebBrowserOAuthResponse.OAuth {
        reader.beginObject()

        var token: String? = null
        var tokenSecret: String? = null

        // Missing keys leave their locals null, so {} yields OAuth(null, null) rather than an
        // error; unknown keys are skipped together with their values.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> token = nullableStringAdapter.fromJson(reader)
                1 -> tokenSecret = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return NidWebBrowserOAuthResponse.OAuth(token, tokenSecret)
    }

    override fun toJson(
        writer: JsonWriter,
        value: NidWebBrowserOAuthResponse.OAuth?
    ) {
        if (value == null) {
            throw NullPointerException(
                ("value_ was null! Wrap in .nullSafe() to write nullable values.")
            )
        }

        writer.beginObject()

        // Both keys are written on every call in a fixed order, whatever their values.
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)

        writer.name("token_secret")
        nullableStringAdapter.toJson(writer, value.tokenSecret)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NidWebBrowserOAuthResponse.OAuth)"
    }
}
