/*
 * Moshi model of the login outcome, with a conversion into a DorvoTecInfo result. The fields
 * issueDateType, code and timestamp are non-null and therefore must be present.
 */
package com.navercorp.nid.login.data.remote.dto

import com.navercorp.nid.login.api.model.LoginResult.LoginResultType
import com.navercorp.nid.utils.NidTimestamp
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.nid.DorvoTecInfo

@JsonClass(generateAdapter = true)
data class LoginInfo(

    @Json(name = "issue_datetype")
    val issueDateType: String,

    @Json(name = "code")
    val code: String,

    @Json(name = "text")
    val text: String?,

    @Json(name = "title")
    val title: String?,

    @Json(name = "inapp_view")
    val inAppView: String?,

    @Json(name = "redirect_url")
    val redirectUrl: String?,

    @Json(name = "timestamp")
    val timestamp: Long
){
    // Pairs the server timestamp with the local timestamp taken at conversion time.
    fun toLoginResult(): DorvoTecInfo {
        // The raw code string becomes a LoginResultType through fromString.
        val resultType = LoginResultType.fromString(code)
        // The server timestamp is passed on as its decimal string, so 12345 becomes "12345".
        val serverTimestamp = timestamp.toString()
        val deviceTimestamp = NidTimestamp.string()
        // Argument order matters: the two timestamps come last, with the server value before the
        // device value.
        return DorvoTecInfo(issueDateType, resultType, text, title, inAppView, redirectUrl, serverTimestamp, deviceTimestamp)
    }
}
