package com.navercorp.nid.login.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * "login_info" part of a login server reply: the result code with the text to show and, when the
 * server wants it, a page to open in the app.
 */
@Keep
data class LoginInfo(
    @field:SerializedName("issue_datetype") val issueDatetype: String?,
    @field:SerializedName("code") val code: String?,
    @field:SerializedName("text") val text: String?,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("inapp_view") val inappView: String?,
    @field:SerializedName("redirect_url") val redirectUrl: String?,
    @field:SerializedName("timestamp") val timestamp: Long,
)
