package com.naver.ads.network.raw

/**
 * Represents an HTTP response with buffered body data.
 *
 * @property request The original HTTP request that led to this response.
 * @property statusCode The HTTP status code of the response.
 * @property headers The headers included in the response.
 * @property body The body of the response as a byte array.
 */
data class BufferedHttpResponse(
    override val request: HttpRequest,
    override val statusCode: Int,
    override val headers: HttpHeaders,
    val body: ByteArray
) : RawResponse(request, statusCode, headers) {

    /**
     * Creates a [BufferedHttpResponse] from an existing [AsyncHttpResponse].
     * Reads the full body from the async response and stores it in memory.
     */
    constructor(response: AsyncHttpResponse) : this(
        request = response.request,
        statusCode = response.statusCode,
        headers = response.headers,
        body = response.readBody()
    )

    /**
     * Closes the response and releases any resources associated with it.
     */
    override fun close() = Unit

    /**
     * Compares this response with another object for equality.
     * Compares request, statusCode, headers, and body content.
     */
    override fun equals(other: Any?): Boolean {
        // Reference equality short-circuits before the byte-by-byte comparison of the bodies.
        if (this === other) return true

        // Comparing javaClass instead of using an is check means an instance of a subclass is
        // never equal to a BufferedHttpResponse.
        if (other?.javaClass != javaClass) return false

        other as BufferedHttpResponse

        // The body is compared by content because ByteArray equality is by reference; two
        // responses holding identical bytes are equal.
        return request == other.request &&
            statusCode == other.statusCode &&
            headers == other.headers &&
            body.contentEquals(other.body)
    }

    /**
     * Generates a hash code for this response.
     * Includes request, statusCode, headers, and body in the hash computation.
     */
    override fun hashCode(): Int {
        // hashCode mirrors equals field by field, which keeps equal responses in the same hash
        // bucket.
        var result = request.hashCode()

        result = 31 * result + statusCode
        result = 31 * result + headers.hashCode()
        // contentHashCode gives equal bodies equal hashes, matching contentEquals in equals.
        result = 31 * result + body.contentHashCode()

        return result
    }

    /**
     * Reads the body of the response as a byte array.
     *
     * @return The response body as a byte array.
     */
    override fun readBody() = body
}
