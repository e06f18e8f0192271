package com.navercorp.nid.login.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * JSON reply to a token removal or a login by session key: the login state and the user's details.
 */
@Keep
data class DeleteTokenDto(
    @field:SerializedName("login_info") val loginInfo: LoginInfo,
    @field:SerializedName("additional_user_info") val additionalUserInfo: AdditionalUserInfo,
)
