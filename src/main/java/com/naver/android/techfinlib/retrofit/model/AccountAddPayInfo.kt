/*
 * Serializable value pairing a numeric bankAccId with a token string.
 */
package com.naver.android.techfinlib.retrofit.model

import java.io.Serializable

data class AccountAddPayInfo(val bankAccId: Long, val token: String) : Serializable
