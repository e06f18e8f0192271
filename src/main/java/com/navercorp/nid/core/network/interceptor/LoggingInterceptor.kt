/*
 * Forwards each request unchanged and holds private helpers for HTTP logging. One spots
 * unsupported body encodings, one guesses whether a buffer holds text, and one prints a header
 * with listed names masked.
 */
package com.navercorp.nid.core.network.interceptor

import androidx.annotation.Keep
import okhttp3.logging.HttpLoggingInterceptor.Logger
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import java.io.EOFException
import java.io.IOException

@Keep
class LoggingInterceptor : Interceptor {
    private val logger: Logger = Logger.DEFAULT

    @Volatile
    private var headersToRedact: Set<String> = emptySet()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val level: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE

        return chain.proceed(chain.request())
    }

    /**
     * Returns false when Content-Encoding is absent, or is identity or gzip in any letter case;
     * any other value, such as br, counts as unknown.
     */
    private fun bodyHasUnknownEncoding(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"] ?: return false
        return contentEncoding.equals("identity", ignoreCase = true).not() &&
                contentEncoding.equals("gzip", ignoreCase = true).not()
    }

    /**
     * Samples at most the first 64 bytes and 16 code points, so a 10-byte buffer copies all 10. A
     * control character other than whitespace means binary, and a sequence cut off at the sample's
     * end throws EOFException, which also yields false.
     */
    private fun Buffer.isProbablyUtf8(): Boolean {
        try {
            val prefix = Buffer()
            val byteCount = if (size < 64) size else 64L
            copyTo(prefix, 0, byteCount)
            for (i in 0 until 16) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false // Truncated UTF-8 sequence.
        }
    }

    private fun logHeader(headers: Headers, i: Int) {
        // The name match is exact and case-sensitive, so a header is masked only if its name
        // appears in headersToRedact with the same case.
        val value = if (headersToRedact.contains(headers.name(i))) "██" else headers.value(i)
        logger.log("${headers.name(i)}: $value")
    }
}
