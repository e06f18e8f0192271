package com.navercorp.nid.login.network.model

import androidx.annotation.Keep
import ss.c_2

/**
 * Every field is a nullable String, even timestamp and expires_in, so parse them before doing
 * arithmetic.
 */
@Keep
data class OTNDto(
    @field:c_2("number") val number: String?,
    @field:c_2("timestamp") val timestamp: String?,
    @field:c_2("expires_in") val expires_in: String?,
    @field:c_2("nv_normal") val nv_normal: String?,
    @field:c_2("stat") val stat: String?,
)
