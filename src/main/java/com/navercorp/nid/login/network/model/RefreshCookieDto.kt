package com.navercorp.nid.login.network.model

import androidx.annotation.Keep
import ss.c_2

/**
 * Both fields are non-null here, unlike rsaKey in TokenLoginDto.
 */
@Keep
data class RefreshCookieDto(
    @field:c_2("login_info") val loginInfo: LoginInfo,
    @field:c_2("additional_user_info") val additionalUserInfo: AdditionalUserInfo,
)
