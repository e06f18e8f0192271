/*
 * Maps a login result object from JSON through Gson: timestamp is read as a Long and every other
 * field as a String.
 */
package com.navercorp.nid.login.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginInfo(
    @field:SerializedName("issueDatetype")
    val issueDatetype: String,
    @field:SerializedName("code")
    val code: String,
    @field:SerializedName("text")
    val text: String,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("timestamp")
    val timestamp: Long
)
