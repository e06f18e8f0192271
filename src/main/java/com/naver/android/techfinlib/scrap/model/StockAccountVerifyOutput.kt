package com.naver.android.techfinlib.scrap.model

import com.google.gson.annotations.SerializedName

/**
 * Output of the stock account password check; only the result code matters.
 */
data class StockAccountVerifyOutput(
    @SerializedName("ErrorCode") val errorCode: String = "",
    @SerializedName("ErrorMessage") val errorMessage: String = "",
    @SerializedName("E_StackTrace") val errorStack: String? = null
)
