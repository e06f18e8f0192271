package com.naver.android.techfinlib.scrap.model

import com.google.gson.annotations.SerializedName

/**
 * 증권계좌 (same shape as FamsBankAccount's id and number); accountId stays -1 when absent.
 */
data class FamsStockAccount(
    @SerializedName("stockAccId")
    override val accountId: Long = -1,
    @SerializedName("stockAccNum")
    override val accountNumber: String = ""
) : FamsAccount
