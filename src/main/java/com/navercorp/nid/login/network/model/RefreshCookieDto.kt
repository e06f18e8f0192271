/*
 * Gson-mapped model pairing login info with additional user info, both declared non-null.
 */
package com.navercorp.nid.login.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Unlike TokenLoginDto, this model carries no RSA key.
 */
@Keep
data class RefreshCookieDto(
    @field:SerializedName("login_info") val loginInfo: LoginInfo,
    @field:SerializedName("additional_user_info") val additionalUserInfo: AdditionalUserInfo,
)
