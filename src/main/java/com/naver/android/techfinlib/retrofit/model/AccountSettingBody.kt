/*
 * Request body pairing a bank account id with a pay account id.
 */
package com.naver.android.techfinlib.retrofit.model

import java.io.Serializable

data class AccountSettingBody(
    val bankAccId: Long,
    val payAccId: Long
) : Serializable
