package com.naver.ads.network

import com.naver.ads.network.raw.RawResponse

/**
 * A successful API response: the raw response and its body as the caller's type.
 */
data class NetworkResponse<T>(val rawResponse: RawResponse, val body: T)
