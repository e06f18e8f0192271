/*
 * Holds a request's settings in read-only fields, built through Builder. Builder defaults to GET,
 * empty headers, no body and 10-second timeouts, and it requires a URI.
 */
package com.naver.ads.network.raw

import android.net.Uri

/**
 * What an [HttpRequest] sends: the address, method, headers, body and timeouts.
 */
class HttpRequestProperties private constructor(
    val uri: Uri,
    val method: HttpMethod,
    val headers: HttpHeaders,
    val body: String?,
    val connectTimeoutMillis: Int,
    val readTimeoutMillis: Int,
    val allowCrossProtocolRedirects: Boolean,
) {
    /**
     * The body and the timeouts are left out.
     */
    override fun toString(): String = "HttpRequestProperties(uri=$uri, method=$method, headers=$headers)"

    class Builder {
        private var uri: Uri? = null
        private var method: HttpMethod = HttpMethod.GET
        /**
         * headers() replaces this object, so pairs set earlier through header() are lost when
         * headers() is called after them.
         */
        var headers: HttpHeaders = HttpHeaders()
        private var body: String? = null
        private var connectTimeoutMillis: Int = DEFAULT_TIMEOUT_MILLIS
        private var readTimeoutMillis: Int = DEFAULT_TIMEOUT_MILLIS
        private var allowCrossProtocolRedirects: Boolean = true

        /**
         * setUri and url are other names for uri, as setMethod is for method and addHeader is for
         * header.
         */
        fun uri(uri: Uri) = apply { this.uri = uri }

        fun setUri(uri: Uri) = uri(uri)

        fun url(uri: Uri) = uri(uri)

        fun method(method: HttpMethod) = apply { this.method = method }

        fun setMethod(method: HttpMethod) = method(method)

        fun headers(headers: HttpHeaders) = apply { this.headers = headers }

        fun header(header: Pair<String, String?>) = apply { headers.setHeaderPair(header) }

        fun addHeader(header: Pair<String, String?>) = header(header)

        fun body(body: String?) = apply { this.body = body }

        /**
         * Sets both the connect and the read timeout.
         */
        fun timeout(timeoutMillis: Int) = apply {
            // A later connectTimeout or readTimeout call overrides one of the two:
            // timeout(5000).readTimeout(2000) gives 5000 and 2000, while the reverse order gives
            // 5000 for both.
            connectTimeoutMillis = timeoutMillis
            readTimeoutMillis = timeoutMillis
        }

        fun connectTimeout(timeoutMillis: Int) = apply { connectTimeoutMillis = timeoutMillis }

        fun readTimeout(timeoutMillis: Int) = apply { readTimeoutMillis = timeoutMillis }

        fun allowCrossProtocolRedirects(allow: Boolean) = apply { allowCrossProtocolRedirects = allow }

        /**
         * Throws IllegalArgumentException when no URI was set. The builder's HttpHeaders object is
         * handed over as it is, not copied.
         */
        fun build(): HttpRequestProperties = HttpRequestProperties(
            uri = requireNotNull(uri) { "uri is required." },
            method = method,
            headers = headers,
            body = body,
            connectTimeoutMillis = connectTimeoutMillis,
            readTimeoutMillis = readTimeoutMillis,
            allowCrossProtocolRedirects = allowCrossProtocolRedirects,
        )
    }

    companion object {
        const val DEFAULT_TIMEOUT_MILLIS = 10_000
    }
}
