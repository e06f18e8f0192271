package com.navercorp.nid.login.network.model

import androidx.annotation.Keep
import ss.c_2

/**
 * Both fields are nullable, so callers must handle either one being absent.
 */
@Keep
data class OAuth(
    @field:c_2("token") val token: String?,
    @field:c_2("token_secret") val token_secret: String?,
)
