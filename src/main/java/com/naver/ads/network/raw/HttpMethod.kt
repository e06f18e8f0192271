package com.naver.ads.network.raw

/**
 * HTTP request methods the SDK sends.
 */
enum class HttpMethod {
    GET,
    POST,
    PUT,
    DELETE,
    HEAD,
}
