/*
 * Request body pairing bank and pay account ids with a new account nickname.
 */
package com.naver.android.techfinlib.retrofit.model

import java.io.Serializable

data class AccountSettingNickBody(
    val bankAccId: Long,
    val payAccId: Long,
    val newAcctNick: String
) : Serializable
