package com.naver.ads.network

/**
 * The response body could not be turned into the expected object.
 */
class UnmarshallException(message: String?, cause: Throwable? = null) : Exception(message, cause)
