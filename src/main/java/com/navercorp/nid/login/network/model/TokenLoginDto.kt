package com.navercorp.nid.login.network.model

import androidx.annotation.Keep
import ss.c_2

/**
 * Only rsaKey may be null. The other two fields are declared non-null.
 */
@Keep
data class TokenLoginDto(
    @field:c_2("login_info") val loginInfo: LoginInfo,
    @field:c_2("additional_user_info") val additionalUserInfo: AdditionalUserInfo,
    @field:c_2("rsakey") val rsaKey: RSAKey?,
)
