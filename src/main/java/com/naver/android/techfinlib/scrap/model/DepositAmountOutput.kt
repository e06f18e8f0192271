package com.naver.android.techfinlib.scrap.model

import com.google.gson.annotations.SerializedName

/**
 * Output of the bank balance job (수시잔액조회). result is filled only when ErrorCode is "00000000".
 */
data class DepositAmountOutput(
    @SerializedName("ErrorCode") val errorCode: String = "",
    @SerializedName("ErrorMessage") val errorMessage: String = "",
    @SerializedName("E_StackTrace") val errorStack: String? = null,
    @SerializedName("Result") val result: DepositAmountResult = DepositAmountResult()
)
