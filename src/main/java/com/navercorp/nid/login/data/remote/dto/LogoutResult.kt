/*
 * Holds a logout response made of the same two required objects that a login response carries.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LogoutResult(
    @Json(name = "login_info")
    val loginInfo: LoginInfo,
    @Json(name = "additional_user_info")
    val userInfo: UserInfo,
)
