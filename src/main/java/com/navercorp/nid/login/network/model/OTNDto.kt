/*
 * Gson-mapped model with five fields, all nullable strings, including the timestamp and expiry
 * values.
 */
package com.navercorp.nid.login.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because every field is nullable, a key missing from the JSON becomes null rather than an error.
 */
@Keep
data class OTNDto(
    @field:SerializedName("number") val number: String?,
    @field:SerializedName("timestamp") val timestamp: String?,
    @field:SerializedName("expires_in") val expires_in: String?,
    @field:SerializedName("nv_normal") val nv_normal: String?,
    @field:SerializedName("stat") val stat: String?,
)
