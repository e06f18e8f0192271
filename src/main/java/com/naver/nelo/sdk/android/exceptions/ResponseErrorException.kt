package com.naver.nelo.sdk.android.exceptions

/** The log server answered with an error: its message and HTTP status code. */
class ResponseErrorException(message: String?, val code: Int) : Exception(message) {
    val httpCode: Int get() = code
}
