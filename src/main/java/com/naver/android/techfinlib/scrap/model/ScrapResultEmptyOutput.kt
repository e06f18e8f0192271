package com.naver.android.techfinlib.scrap.model

import com.google.gson.annotations.SerializedName

/**
 * Output of a scrap job that returns nothing but its result code.
 */
data class ScrapResultEmptyOutput(
    @SerializedName("ErrorCode") val errorCode: String = "",
    @SerializedName("ErrorMessage") val errorMessage: String = "",
    @SerializedName("E_StackTrace") val errorStack: String? = null
)
