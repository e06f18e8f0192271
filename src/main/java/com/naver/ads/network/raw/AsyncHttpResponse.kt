package com.naver.ads.network.raw

import app.device.Preconditions
import java.io.InputStream

/**
 * Represents an asynchronous HTTP response.
 *
 * @property request The original HTTP request that led to this response.
 * @property statusCode The HTTP status code of the response.
 * @property headers The headers included in the response.
 * @property body The body of the response as an [InputStream].
 */
data class AsyncHttpResponse(
    override val request: HttpRequest,
    override val statusCode: Int,
    override val headers: HttpHeaders,
    val body: InputStream
) : RawResponse(request, statusCode, headers) {
    /**
     * Closes the response and releases any resources associated with it.
     */
    override fun close() {
        // Closing without reading discards the body; after readBody the stream has already been
        // closed by use.
        body.close()
    }

    /**
     * Reads the body of the response as a byte array and closes the stream.
     *
     * @return The response body as a byte array.
     */
    override fun readBody(): ByteArray {
        // The precondition runs before the stream is touched, so if it fails the body is left
        // unread.
        Preconditions.checkNotMainThread()
        // use closes the stream even when readBytes throws, so the body can be read only once.
        return body.use { it.readBytes() }
    }
}
