package com.navercorp.nid.browser.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Reply of the OAuth exchange the web browser screen makes after a web login: login_info and
 * additional_user_info always come, oauth_v1_result and rsakey may be absent.
 */
@JsonClass(generateAdapter = true)
data class NidWebBrowserOAuthResponse(
    @Json(name = "login_info") val loginInfo: LoginInfo,
    @Json(name = "additional_user_info") val userInfo: UserInfo,
    @Json(name = "oauth_v1_result") val oauth: OAuth?,
    @Json(name = "rsakey") val rsaKey: RSAKey?,
) {
    @JsonClass(generateAdapter = true)
    data class LoginInfo(
        @Json(name = "issue_datetype") val issueDateType: String,
        @Json(name = "code") val code: String,
        @Json(name = "text") val text: String,
        @Json(name = "title") val title: String,
        @Json(name = "inapp_view") val inappView: String?,
        @Json(name = "redirect_url") val redirectUrl: String?,
        @Json(name = "timestamp") val timestamp: Long,
    )

    @JsonClass(generateAdapter = true)
    data class UserInfo(
        @Json(name = "id") val id: String?,
        @Json(name = "id_no") val idNo: String?,
        @Json(name = "id_type") val idType: String?,
        @Json(name = "junior") val junior: String?,
        @Json(name = "nbpterms") val nbpterms: String?,
        @Json(name = "private_sign") val privateSign: String?,
        @Json(name = "birthday") val birthday: String?,
        @Json(name = "adult") val adult: String?,
        @Json(name = "confidential_id") val confidentialId: String?,
        @Json(name = "realname") val realname: String?,
        @Json(name = "isgroup") val isgroup: String?,
    )

    @JsonClass(generateAdapter = true)
    data class OAuth(
        @Json(name = "token") val token: String?,
        @Json(name = "token_secret") val tokenSecret: String?,
    )

    @JsonClass(generateAdapter = true)
    data class RSAKey(
        @Json(name = "nvalue") val nvalue: String?,
        @Json(name = "evalue") val evalue: String?,
        @Json(name = "keyname") val keyname: String?,
    )
}
