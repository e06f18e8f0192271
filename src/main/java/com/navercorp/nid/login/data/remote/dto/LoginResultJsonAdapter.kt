/*
 * Parses and writes the login response object, passing each of its four nested objects to the
 * Moshi adapter for that type. fromJson accepts keys in any order and skips unknown ones. After
 * the object closes, it checks that login_info and additional_user_info were both present.
 * oauth_v1_result and rsakey stay null when they are missing.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class LoginResultJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResult>() {
  /**
   * The position of each name here decides which when branch below handles it.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("login_info", "additional_user_info", "oauth_v1_result", "rsakey")

  private val loginInfoAdapter: JsonAdapter<LoginInfo> = moshi.adapter(LoginInfo::class.java,
      emptySet(), "loginInfo")

  private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java,
      emptySet(), "userInfo")

  private val oAuthAdapter: JsonAdapter<OAuth?> = moshi.adapter(OAuth::class.java, emptySet(),
      "oAuth")

  private val rsaKeyAdapter: JsonAdapter<RSAKey?> = moshi.adapter(RSAKey::class.java, emptySet(),
      "rsaKey")

  public override fun fromJson(reader: JsonReader): LoginResult {
    var loginInfo: LoginInfo? = null
    var userInfo: UserInfo? = null
    var oAuth: OAuth? = null
    var rsaKey: RSAKey? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit null for either required object fails at once with unexpectedNull, while a
      // null for oauth_v1_result or rsakey is stored as null.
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
        2 -> {
          // oauth_v1_result
          oAuth = oAuthAdapter.fromJson(reader)
        }
        3 -> {
          // rsakey
          rsaKey = rsaKeyAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Optional fields need no check: a response with only login_info and additional_user_info
    // gives a LoginResult with oAuth and rsaKey both null.
    return LoginResult(
        loginInfo = loginInfo ?: throw Util.missingProperty("loginInfo", "login_info", reader),
        userInfo = userInfo ?: throw Util.missingProperty("userInfo", "additional_user_info",
            reader),
        oAuth = oAuth,
        rsaKey = rsaKey
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LoginResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("login_info")
    loginInfoAdapter.toJson(writer, value_.loginInfo)
    writer.name("additional_user_info")
    userInfoAdapter.toJson(writer, value_.userInfo)
    writer.name("oauth_v1_result")
    // writer.name is called for every key, and null oAuth or rsaKey values are still handed to
    // their delegates.
    oAuthAdapter.toJson(writer, value_.oAuth)
    writer.name("rsakey")
    rsaKeyAdapter.toJson(writer, value_.rsaKey)
    writer.endObject()
  }

  /**
   * 33 equals 21 prefix characters, plus 11 for LoginResult, plus one parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LoginResult").append(')') }
}
