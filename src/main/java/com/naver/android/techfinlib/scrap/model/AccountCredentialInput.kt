package com.naver.android.techfinlib.scrap.model

import ss.JsonName

/**
 * Only accountNumber feeds the credential key; a blank one gives NoCredentialKey.
 */
data class AccountCredentialInput(
    @JsonName("계좌번호") val accountNumber: String,
    @JsonName("계좌비밀번호") var accountPassword: String = ""
)
