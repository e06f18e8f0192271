package com.naver.android.techfinlib.model

/**
 * Common response shape: error code and message, success flag, optional payload.
 */
interface BaseCssResponse<T> {
    val errorCode: String?
    val errorMessage: String?
    val success: Boolean
    val data: T?
}
