/*
 * Declares callbacks for per-stream events: an incoming request's headers, a chunk of body data
 * read from a source, further headers, and a reset with its error code. DEFAULT supplies a handler
 * that accepts every request and headers block and ignores resets.
 */
package app.http2

import java.io.IOException
import okio.BufferedSource
import okhttp3.internal.http2.ErrorCode

interface StreamHandler {
    fun onRequest(
        streamId: Int,
        requestHeaders: List<Header>,
    ): Boolean

    @Throws(IOException::class)
    fun onData(
        streamId: Int,
        source: BufferedSource,
        byteCount: Int,
        last: Boolean,
    ): Boolean

    fun onHeaders(
        streamId: Int,
        responseHeaders: List<Header>,
        last: Boolean,
    ): Boolean

    fun onReset(
        streamId: Int,
        errorCode: ErrorCode,
    )

    companion object {
        @JvmField
        val DEFAULT: StreamHandler = NoOpStreamHandler()

        /** Accepts every stream and discards the received data. */
        private class NoOpStreamHandler : StreamHandler {
            override fun onRequest(
                streamId: Int,
                requestHeaders: List<Header>,
            ): Boolean = true

            @Throws(IOException::class)
            override fun onData(
                streamId: Int,
                source: BufferedSource,
                byteCount: Int,
                last: Boolean,
            ): Boolean {
                // The bytes must still be consumed: skipping byteCount advances the source past
                // this data, so the next read from it does not start inside the discarded chunk.
                source.skip(byteCount.toLong())
                return true
            }

            override fun onHeaders(
                streamId: Int,
                responseHeaders: List<Header>,
                last: Boolean,
            ): Boolean = true

            override fun onReset(
                streamId: Int,
                errorCode: ErrorCode,
            ) {
            }
        }
    }
}
