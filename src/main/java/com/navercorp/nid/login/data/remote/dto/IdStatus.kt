/*
 * Moshi model for one id's state; every field is nullable, so any key may be absent or null.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdStatus(

    @Json(name = "id")
    val id: String?,

    @Json(name = "isConfidentId")
    val isConfidentId: Boolean?,

    @Json(name = "isAvailable")
    val isAvailable: Boolean?
)
