package com.naver.ads.network.raw

import java.io.Closeable

/**
 * An HTTP response as received: the request it answers, the status code, headers and body.
 */
abstract class RawResponse(
    open val request: HttpRequest,
    open val statusCode: Int,
    open val headers: HttpHeaders,
) : Closeable {
    val isSuccessful: Boolean
        get() = statusCode in 200..299

    abstract fun readBody(): ByteArray

    /**
     * The body decoded with the charset of the Content-Type header (UTF-8 by default).
     */
    fun readText(): String {
        val charset = headers.getHeaderValue(HttpHeaders.CONTENT_TYPE)
            ?.split(";")
            ?.map { it.trim() }
            ?.firstOrNull { it.startsWith("charset=", ignoreCase = true) }
            ?.substringAfter("=")
            ?.let { runCatching { charset(it) }.getOrNull() }
            ?: Charsets.UTF_8
        return String(readBody(), charset)
    }
}
