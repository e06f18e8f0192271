/*
 * Maps the oauth_v1_result object to OAuth and back, using one nullable string adapter for both
 * keys. No field is required, so an empty object gives an OAuth with both values null, and unknown
 * keys are skipped.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OAuthJsonAdapter(moshi: Moshi) : JsonAdapter<OAuth>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "token_secret")

  private val tokenAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * Unlike the other adapters here, fromJson has no unexpectedNull or missingProperty checks, so a
   * failure can only come from the reader or the string delegate.
   */
  public override fun fromJson(reader: JsonReader): OAuth {
    var token: String? = null
    var tokenSecret: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // token
          token = tokenAdapter.fromJson(reader)
        }
        1 -> {
          // token_secret
          tokenSecret = tokenAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OAuth(
        token = token,
        tokenSecret = tokenSecret
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OAuth?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    tokenAdapter.toJson(writer, value_.token)
    writer.name("token_secret")
    tokenAdapter.toJson(writer, value_.tokenSecret)
    writer.endObject()
  }

  /**
   * 27 = 21 prefix characters + 5 for OAuth + 1.
   */
  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("OAuth").append(')') }
}
