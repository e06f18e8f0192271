/*
 * Sends an HttpRequest over HttpURLConnection, either on the calling thread with execute or on a
 * shared pool with enqueue, which hands the outcome to a callback. execute applies the timeouts,
 * method, headers and an optionally gzipped body, and ties the cancellation token to the
 * connection. It returns a response that holds the still-open body stream.
 */
package com.naver.ads.network.raw

import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.GZIPOutputStream
import com.naver.ads.deferred.DeferredExecutors

/**
 * Sends [HttpRequest]s over [HttpURLConnection].
 */
object HttpClient {
    /** When set (tests, a local run), every request goes to this server in place of the URL's own scheme and host. */
    @JvmField
    var SERVER_URL: String? = null

    /**
     * The pool is created on first use, and a cached pool starts threads as concurrent requests
     * need them.
     */
    private val executor: ExecutorService by lazy { Executors.newCachedThreadPool() }

    /**
     * Sends [request] in the background; the outcome reaches [callback] on the callback executor.
     */
    fun enqueue(request: HttpRequest, callback: HttpCallback) {
        executor.execute {
            // Every failure, cancellation included, becomes onFailure, and a non-Exception
            // Throwable is wrapped in a RuntimeException. Passing 0 means no extra timeout cap.
            val result = runCatching { BufferedHttpResponse(execute(request, 0) as AsyncHttpResponse) }
            DeferredExecutors.callbackExecutor.execute {
                result.fold(
                    onSuccess = { callback.onResponse(request, it) },
                    onFailure = { callback.onFailure(request, it as? Exception ?: RuntimeException(it)) },
                )
            }
        }
    }

    /**
     * Sends [request] on the calling thread. A positive [timeoutMillis] caps both the connect and
     * the read timeout of the request.
     */
    fun execute(request: HttpRequest, timeoutMillis: Long): RawResponse {
        if (request.cancellationToken?.isCancellationRequested == true) {
            throw CancellationException("Request is canceled.")
        }
        val properties = request.properties
        // With SERVER_URL set, only the leading scheme and host are replaced, and the path and
        // query stay as they were.
        val target = properties.uri.toString().let { uri -> SERVER_URL?.let { uri.replaceFirst(Regex("^https?://[^/]+"), it) } ?: uri }
        val connection = URL(target).openConnection() as HttpURLConnection
        // Example: timeoutMillis 3000 with 10000 ms properties gives 3000 ms for both timeouts,
        // while 0 or less keeps the properties' values.
        val cap = if (timeoutMillis > 0) timeoutMillis.toInt() else Int.MAX_VALUE
        connection.connectTimeout = minOf(properties.connectTimeoutMillis, cap)
        connection.readTimeout = minOf(properties.readTimeoutMillis, cap)
        connection.requestMethod = properties.method.name
        connection.instanceFollowRedirects = true
        // Headers whose value is null are not sent.
        properties.headers.forEach { header ->
            header.value?.let { connection.setRequestProperty(header.name, it) }
        }
        // The hook is registered before the blocking body write and status read, so a cancellation
        // disconnects and aborts them.
        request.cancellationToken?.onCanceledRequested { connection.disconnect() }
        properties.body?.let { body ->
            connection.doOutput = true
            val gzip = properties.headers.getHeaderValue(HttpHeaders.CONTENT_ENCODING).equals("gzip", ignoreCase = true)
            val bytes = if (gzip) {
                // use closes the gzip stream, which writes its trailer, before the buffer's bytes
                // are taken.
                ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(body.toByteArray()) } }.toByteArray()
            } else {
                body.toByteArray()
            }
            connection.outputStream.use { it.write(bytes) }
        }
        val statusCode = connection.responseCode
        val headers = HttpHeaders()
        // The status line has a null name and is skipped, and repeated headers are joined with
        // commas.
        connection.headerFields.forEach { (name, values) ->
            if (name != null) headers.setHeader(name, values.joinToString(","))
        }
        // For status 400 and above the body comes from errorStream, which may be null, and then an
        // empty stream is used.
        val stream = if (statusCode >= 400) connection.errorStream ?: "".byteInputStream() else connection.inputStream
        return AsyncHttpResponse(request, statusCode, headers, stream)
    }
}
