/*
 * Gson-mapped model with the same login and user info as RefreshCookieDto, plus a nullable RSA
 * key.
 */
package com.navercorp.nid.login.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * If the rsakey entry is absent, rsaKey is null.
 */
@Keep
data class TokenLoginDto(
    @field:SerializedName("login_info") val loginInfo: LoginInfo,
    @field:SerializedName("additional_user_info") val additionalUserInfo: AdditionalUserInfo,
    @field:SerializedName("rsakey") val rsaKey: RSAKey?,
)
