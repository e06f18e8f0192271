/*
 * Gson-mapped response with an error code, a message, an optional stack trace and a CaptcharResult
 * under "Result".
 */
package com.naver.android.techfinlib.scrap.model

import com.google.gson.annotations.SerializedName

data class CaptcharOutput(
    @SerializedName("ErrorCode") val errorCode: String = "",
    @SerializedName("ErrorMessage") val errorMessage: String = "",
    @SerializedName("E_StackTrace") val errorStack: String? = null,
    @SerializedName("Result") val result: CaptcharResult
)
