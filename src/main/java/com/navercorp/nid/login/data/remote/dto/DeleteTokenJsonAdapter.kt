/*
 * Converts DeleteToken to and from a JSON object whose two required keys hold nested objects. The
 * nested LoginInfo and UserInfo values are parsed and written by adapters resolved from the Moshi
 * instance at construction, so their own rules for required fields apply inside. fromJson collects
 * both values in locals while scanning the object and constructs DeleteToken only once the object
 * is closed and both are present.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeleteTokenJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteToken>() {
    /**
     * Position in this list is the index selectName yields: 0 for login_info and 1 for
     * additional_user_info.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("login_info", "additional_user_info")

    private val loginInfoAdapter: JsonAdapter<LoginInfo> =
        moshi.adapter(LoginInfo::class.java, emptySet(), "loginInfo")

    private val userInfoAdapter: JsonAdapter<UserInfo> =
        moshi.adapter(UserInfo::class.java, emptySet(), "userInfo")

    override fun toString(): String = "GeneratedJsonAdapter(DeleteToken)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): DeleteToken {
        reader.beginObject()

        var loginInfo: LoginInfo? = null
        var userInfo: UserInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null here throws at once, before the rest of the object is
                // read.
                0 -> loginInfo = loginInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("loginInfo", "login_info", reader)

                1 -> userInfo = userInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userInfo", "additional_user_info", reader)
            }
        }
        reader.endObject()
        // A key absent from the object is only detected here, after endObject, and throws a
        // missing-property error.
        return DeleteToken(
            loginInfo = loginInfo ?: throw Util.missingProperty("loginInfo", "login_info", reader),
            userInfo = userInfo ?: throw Util.missingProperty("userInfo", "additional_user_info", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeleteToken?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are always written, in this order, each through its nested adapter.
        writer.beginObject()
        writer.name("login_info")
        loginInfoAdapter.toJson(writer, value.loginInfo)
        writer.name("additional_user_info")
        userInfoAdapter.toJson(writer, value.userInfo)
        writer.endObject()
    }
}
