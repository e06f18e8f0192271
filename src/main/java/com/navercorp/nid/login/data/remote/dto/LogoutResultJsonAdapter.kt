/*
 * Reads and writes the logout response, whose only fields are the required login_info and
 * additional_user_info objects, each handled by the Moshi adapter for its type. Any other key is
 * skipped, and a key that appears twice keeps its last value.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class LogoutResultJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("login_info",
      "additional_user_info")

  private val loginInfoAdapter: JsonAdapter<LoginInfo> = moshi.adapter(LoginInfo::class.java,
      emptySet(), "loginInfo")

  private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java,
      emptySet(), "userInfo")

  public override fun fromJson(reader: JsonReader): LogoutResult {
    var loginInfo: LoginInfo? = null
    var userInfo: UserInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Null values fail here with unexpectedNull; absent keys are caught only after endObject,
      // through missingProperty.
      when (reader.selectName(options)) {
        0 -> {
          // login_info
          loginInfo = loginInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loginInfo",
              "login_info", reader)
        }
        1 -> {
          // additional_user_info
          userInfo = userInfoAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userInfo", "additional_user_info", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LogoutResult(
        loginInfo = loginInfo ?: throw Util.missingProperty("loginInfo", "login_info", reader),
        userInfo = userInfo ?: throw Util.missingProperty("userInfo", "additional_user_info",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LogoutResult?) {
    // Input must be non-null; callers that need null support must wrap this adapter with nullSafe,
    // as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list that fromJson matches against.
    writer.beginObject()
    writer.name("login_info")
    loginInfoAdapter.toJson(writer, value_.loginInfo)
    writer.name("additional_user_info")
    userInfoAdapter.toJson(writer, value_.userInfo)
    writer.endObject()
  }

  /**
   * 34 is the string length: 21 for the prefix, 12 for LogoutResult and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LogoutResult").append(')') }
}
