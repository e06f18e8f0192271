/*
 * Gson-mapped RSA key fields, each read as a nullable string.
 */
package com.navercorp.nid.login.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Callers must check all three fields for null before using the key.
 */
@Keep
data class RSAKey(
    @field:SerializedName("nvalue") val nvalue: String?,
    @field:SerializedName("evalue") val evalue: String?,
    @field:SerializedName("keyname") val keyname: String?,
)
