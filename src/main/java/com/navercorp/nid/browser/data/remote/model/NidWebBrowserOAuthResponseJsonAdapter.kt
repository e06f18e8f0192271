/*
 * Turns a JSON object with the keys login_info, additional_user_info, oauth_v1_result and rsakey
 * into a NidWebBrowserOAuthResponse and back. Each nested object is handed to a child adapter
 * taken from the Moshi instance passed in. The options table and the four adapters are built once
 * in the constructor and shared by every fromJson and toJson call. Reading accepts keys in any
 * order and keeps the last value seen for each key. It then requires loginInfo and userInfo, while
 * oauth and rsaKey may stay null.
 */
package com.navercorp.nid.browser.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NidWebBrowserOAuthResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NidWebBrowserOAuthResponse>() {

    // 字段真实key对应
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "login_info",
        "additional_user_info",
        "oauth_v1_result",
        "rsakey"
    )

    // 字段adapter
    @JvmField
    val adapter: JsonAdapter<NidWebBrowserOAuthResponse.LoginInfo> =
        moshi.adapter(
            NidWebBrowserOAuthResponse.LoginInfo::class.java, emptySet(),
            "loginInfo"
        )

    @JvmField
    val adapter1: JsonAdapter<NidWebBrowserOAuthResponse.UserInfo> =
        moshi.adapter(
            NidWebBrowserOAuthResponse.UserInfo::class.java, emptySet(),
            "userInfo"
        )

    @JvmField
    val adapter2: JsonAdapter<NidWebBrowserOAuthResponse.OAuth> =
        moshi.adapter(
            NidWebBrowserOAuthResponse.OAuth::class.java, emptySet(), "oauth"
        )

    @JvmField
    val adapter3: JsonAdapter<NidWebBrowserOAuthResponse.RSAKey> =
        moshi.adapter(
            NidWebBrowserOAuthResponse.RSAKey::class.java, emptySet(),
            "rsaKey"
        )

    override fun fromJson(reader: JsonReader): NidWebBrowserOAuthResponse {
        reader.beginObject()

        var loginInfo: NidWebBrowserOAuthResponse.LoginInfo? = null
        var userInfo: NidWebBrowserOAuthResponse.UserInfo? = null
        var oauth: NidWebBrowserOAuthResponse.OAuth? = null
        var rsaKey: NidWebBrowserOAuthResponse.RSAKey? = null

        // 内部遍历字段解析
        while (reader.hasNext()) {
            // Unknown keys give -1, so for
            // {"login_info":{...},"additional_user_info":{...},"extra":1} only "extra" and its
            // whole value are skipped.
            when (reader.selectName(this.options)) {
                0 -> {
                    loginInfo = this.adapter.fromJson(reader)
                    // A key sent as JSON null fails here with unexpectedNull, while an absent key
                    // is only caught after the loop with missingProperty.
                    if (loginInfo == null) {
                        throw Util.unexpectedNull("loginInfo", "login_info", reader)
                    }
                }
                1 -> {
                    userInfo = this.adapter1.fromJson(reader)
                    if (userInfo == null) {
                        throw Util.unexpectedNull(
                            "userInfo", "additional_user_info", reader
                        )
                    }
                }
                // oauth_v1_result and rsakey have no null check, so a null or missing value leaves
                // these properties null.
                2 -> oauth = this.adapter2.fromJson(reader)
                3 -> rsaKey = this.adapter3.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Checked after endObject, once every key has been seen; an empty object {} fails on
        // loginInfo first.
        if (loginInfo == null) {
            throw Util.missingProperty("loginInfo", "login_info", reader)
        }

        if (userInfo == null) {
            throw Util.missingProperty("userInfo", "additional_user_info", reader)
        }

        return NidWebBrowserOAuthResponse(loginInfo, userInfo, oauth, rsaKey)
    }

    override fun toJson(
        writer: JsonWriter,
        value: NidWebBrowserOAuthResponse?
    ) {
        if (value == null) {
            throw NullPointerException(
                ("value_ was null! Wrap in .nullSafe() to write nullable values.")
            )
        }

        // Keys are written in this fixed order whatever order they were read in.
        writer.beginObject()

        writer.name("login_info")
        this.adapter.toJson(writer, value.loginInfo)

        writer.name("additional_user_info")
        this.adapter1.toJson(writer, value.userInfo)

        writer.name("oauth_v1_result")
        this.adapter2.toJson(writer, value.oauth)

        writer.name("rsakey")
        this.adapter3.toJson(writer, value.rsaKey)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NidWebBrowserOAuthResponse)"
    }
}
