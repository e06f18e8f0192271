/*
 * Gson model for account input; accountPassword is mutable and defaults to empty.
 */
package com.naver.android.techfinlib.scrap.model

import com.google.gson.annotations.SerializedName

data class AccountCredentialInput(
    @SerializedName("계좌번호") val accountNumber: String,
    @SerializedName("계좌비밀번호") var accountPassword: String = ""
)
