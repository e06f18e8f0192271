/*
 * Converts a login_info JSON object to and from LoginInfo. fromJson reads the object in one pass.
 * Each key is matched against the options table, and its value goes through one of three delegate
 * adapters that the Moshi instance supplies at construction. Required fields are checked only
 * after the object closes. toJson writes all seven keys in a fixed order with the same delegates.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class LoginInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LoginInfo>() {
  /**
   * Order matters: selectName returns the position of the key in this list, so the when branches 0
   * to 6 must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("issue_datetype", "code", "text",
      "title", "inapp_view", "redirect_url", "timestamp")

  /**
   * Shared by issue_datetype and code, which are both required strings; a JSON null for either is
   * turned into an unexpectedNull error at the call site.
   */
  private val issueDateTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "issueDateType")

  /**
   * Nullable string delegate for text, title, inapp_view and redirect_url, whose JSON nulls are
   * kept as null.
   */
  private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val timestampAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "timestamp")

  public override fun fromJson(reader: JsonReader): LoginInfo {
    var issueDateType: String? = null
    var code: String? = null
    var text: String? = null
    var title: String? = null
    var inAppView: String? = null
    var redirectUrl: String? = null
    var timestamp: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. An unknown key returns -1 and is skipped
      // along with its whole value, nested or not.
      when (reader.selectName(options)) {
        0 -> {
          // issue_datetype
          issueDateType = issueDateTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("issueDateType", "issue_datetype", reader)
        }
        1 -> {
          // code
          code = issueDateTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
        }
        2 -> {
          // text
          text = textAdapter.fromJson(reader)
        }
        3 -> {
          // title
          title = textAdapter.fromJson(reader)
        }
        4 -> {
          // inapp_view
          inAppView = textAdapter.fromJson(reader)
        }
        5 -> {
          // redirect_url
          redirectUrl = textAdapter.fromJson(reader)
        }
        6 -> {
          // timestamp
          timestamp = timestampAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("timestamp", "timestamp", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported here, separately from explicit nulls in the loop. For example, an
    // object without timestamp gets through the loop but fails at this point with missingProperty.
    return LoginInfo(
        issueDateType = issueDateType ?: throw Util.missingProperty("issueDateType",
            "issue_datetype", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        text = text,
        title = title,
        inAppView = inAppView,
        redirectUrl = redirectUrl,
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LoginInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("issue_datetype")
    issueDateTypeAdapter.toJson(writer, value_.issueDateType)
    writer.name("code")
    issueDateTypeAdapter.toJson(writer, value_.code)
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.name("title")
    textAdapter.toJson(writer, value_.title)
    writer.name("inapp_view")
    textAdapter.toJson(writer, value_.inAppView)
    writer.name("redirect_url")
    textAdapter.toJson(writer, value_.redirectUrl)
    writer.name("timestamp")
    timestampAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }

  /**
   * Capacity 31 is the exact length of the result: 21 characters of prefix, 9 for LoginInfo and
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LoginInfo").append(')') }
}
