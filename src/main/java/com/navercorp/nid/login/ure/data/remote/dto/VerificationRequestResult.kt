/*
 * Holds a verification response: a required success flag and an optional transaction id, read from
 * JSON fields of the same names.
 */
package com.navercorp.nid.login.ure.data.remote.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class VerificationRequestResult(
    @Json(name = "success")
    val success: Boolean,
    @Json(name = "txId")
    val txId: String?
)
