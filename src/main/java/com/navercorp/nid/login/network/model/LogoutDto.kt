package com.navercorp.nid.login.network.model

import androidx.annotation.Keep
import ss.c_2

@Keep
data class LogoutDto(
    @field:c_2("login_info") val loginInfo: LoginInfo,
)
