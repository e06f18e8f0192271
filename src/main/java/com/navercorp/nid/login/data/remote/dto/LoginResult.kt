/*
 * Holds a login response: login_info and additional_user_info are required, while oauth_v1_result
 * and rsakey may be absent or null.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LoginResult(
    @Json(name = "login_info")
    val loginInfo: LoginInfo,
    @Json(name = "additional_user_info")
    val userInfo: UserInfo,
    @Json(name = "oauth_v1_result")
    val oAuth: OAuth?,
    @Json(name = "rsakey")
    val rsaKey: RSAKey?,
)
