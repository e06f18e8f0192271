package com.naver.android.techfinlib.scrap.model

import ss.JsonName

/**
 * The error fields default to empty; result has no default and must be supplied.
 */
data class CaptcharOutput(
    @JsonName("ErrorCode") val errorCode: String = "",
    @JsonName("ErrorMessage") val errorMessage: String = "",
    @JsonName("E_StackTrace") val errorStack: String? = null,
    @JsonName("Result") val result: CaptcharResult
)
