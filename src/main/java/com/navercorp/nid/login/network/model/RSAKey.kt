package com.navercorp.nid.login.network.model

import androidx.annotation.Keep
import ss.c_2

/**
 * All three fields are nullable, so check each one before using it.
 */
@Keep
data class RSAKey(
    @field:c_2("nvalue") val nvalue: String?,
    @field:c_2("evalue") val evalue: String?,
    @field:c_2("keyname") val keyname: String?,
)
