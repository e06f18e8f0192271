/*
 * Gson-mapped pair of a token and its secret, both nullable strings.
 */
package com.navercorp.nid.login.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OAuth(
    @field:SerializedName("token") val token: String?,
    @field:SerializedName("token_secret") val token_secret: String?,
)
