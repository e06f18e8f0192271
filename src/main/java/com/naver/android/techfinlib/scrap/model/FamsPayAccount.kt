package com.naver.android.techfinlib.scrap.model

import com.google.gson.annotations.SerializedName

/**
 * 페이계좌 (same shape as FamsBankAccount's id and number); accountId stays -1 when absent.
 */
data class FamsPayAccount(
    @SerializedName("payAccId")
    override val accountId: Long = -1,
    @SerializedName("payAccNum")
    override val accountNumber: String = ""
) : FamsAccount
