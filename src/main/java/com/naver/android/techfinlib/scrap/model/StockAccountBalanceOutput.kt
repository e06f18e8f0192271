package com.naver.android.techfinlib.scrap.model

import com.google.gson.annotations.SerializedName

/**
 * Output of the stock withdrawable-amount job (출금가능금액조회).
 */
data class StockAccountBalanceOutput(
    @SerializedName("ErrorCode") val errorCode: String = "",
    @SerializedName("ErrorMessage") val errorMessage: String = "",
    @SerializedName("E_StackTrace") val errorStack: String? = null,
    @SerializedName("Result") val result: Result = Result()
) {
    /** The amount comes as digits; Gson reads them into a Long. */
    data class Result(@SerializedName("출금가능금액") val balance: Long = 0L)
}
