package com.navercorp.nid.login.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Reply of a login that issues a token: the login result, the account, and the token and RSA key
 * when the server sent them.
 */
@Keep
data class GetTokenLoginDto(
    @field:SerializedName("login_info") val loginInfo: LoginInfo,
    @field:SerializedName("additional_user_info") val additionalUserInfo: AdditionalUserInfo,
    @field:SerializedName("oauth_v1_result") val oauth: OAuth?,
    @field:SerializedName("rsakey") val rsaKey: RSAKey?,
)
