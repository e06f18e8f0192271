/*
 * Holds the extension inputs that a passkey authentication request carries, as a Moshi data model
 * in which every field may be absent or null.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticationExtensionsClientInputsResponse(
    @param:Json(name = "credProps") val credProps: Boolean?,
    @param:Json(name = "appid") val appId: AppIdResponse?,
    @param:Json(name = "largeBlob") val largeBlob: AuthenticationExtensionsLargeBlobInputsResponse?,
    @param:Json(name = "uvm") val uvm: Boolean?,
) {
    /**
     * Wraps the "appid" object, whose only key is "id".
     */
    @JsonClass(generateAdapter = true)
    data class AppIdResponse(
        @param:Json(name = "id") val id: String?,
    )

    /**
     * The "support" and "write" values stay raw strings and are not mapped to enums.
     */
    @JsonClass(generateAdapter = true)
    data class AuthenticationExtensionsLargeBlobInputsResponse(
        @param:Json(name = "support") val support: String?,
        @param:Json(name = "read") val read: Boolean?,
        @param:Json(name = "write") val write: String?,
    )
}
