/*
 * Serializable request holding account number, finCorpId and account type strings.
 */
package com.naver.android.techfinlib.retrofit.model

import java.io.Serializable

data class AccountCheckRequestDTO(
    val bankAccNum: String,
    val finCorpId: String,
    val bankAccountType: String
) : Serializable
