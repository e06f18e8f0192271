/*
 * Carries the token pair from oauth_v1_result, where either part may be null, and passes both as
 * they are to a Credentials object.
 */
package com.navercorp.nid.login.data.remote.dto

import auth.Credentials
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OAuth(
    @Json(name = "token")
    val token: String?,
    @Json(name = "token_secret")
    val tokenSecret: String?,
) {

  fun toCredentials(): Credentials {
    return Credentials(token, tokenSecret)
  }

}
