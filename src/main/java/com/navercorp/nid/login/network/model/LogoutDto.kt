/*
 * Gson-mapped model whose only field is the declared non-null login info.
 */
package com.navercorp.nid.login.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LogoutDto(
    @field:SerializedName("login_info") val loginInfo: LoginInfo,
)
