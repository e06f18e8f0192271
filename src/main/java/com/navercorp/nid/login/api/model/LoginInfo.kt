package com.navercorp.nid.login.api.model

import androidx.annotation.Keep
import ss.c_2

/**
 * timestamp is the only numeric field; the others are strings.
 */
@Keep
data class LoginInfo(
    @field:c_2("issueDatetype")
    val issueDatetype: String,
    @field:c_2("code")
    val code: String,
    @field:c_2("text")
    val text: String,
    @field:c_2("title")
    val title: String,
    @field:c_2("timestamp")
    val timestamp: Long
)
