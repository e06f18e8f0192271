/*
 * Moshi model of a response carrying a required login_info object and a required
 * additional_user_info object.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteToken(

    @Json(name = "login_info")
    val loginInfo: LoginInfo,

    @Json(name = "additional_user_info")
    val userInfo: UserInfo
)
