package com.naver.ads.network

/**
 * The server answered with an error status.
 */
class RequestException(val statusCode: Int, message: String? = "Server returned an error. [$statusCode]") :
    Exception(message)
