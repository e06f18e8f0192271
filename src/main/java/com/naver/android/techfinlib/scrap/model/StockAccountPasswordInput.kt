package com.naver.android.techfinlib.scrap.model

import com.google.gson.annotations.SerializedName

/**
 * Input of the stock account detail job, which checks the account password.
 */
data class StockAccountPasswordInput(
    @SerializedName("계좌번호") val accountNumber: String,
    @SerializedName("계좌비밀번호") val password: String
)
