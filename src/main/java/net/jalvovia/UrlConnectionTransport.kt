/*
 * Sends an HttpRequest as a POST over HttpURLConnection wrapped by Firebase Performance. It copies
 * the request's timeouts and headers, streams the body at its fixed length, then reads the status
 * code and headers. It returns an HttpResult whose responseBody is always null. Any Exception,
 * including a null URL or body, closes what was opened and comes back as an error result. Other
 * Throwables are cleaned up and rethrown.
 */
package net.jalvovia

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection

import javax.net.ssl.HttpsURLConnection

internal class UrlConnectionTransport : HttpTransport {
    @Throws(Exception::class)
    override fun send(networkRequest: HttpRequest): HttpResult {
        // Declared outside the try so both catch blocks can close whatever was opened before the
        // failure.
        var requestOutputStream: OutputStream? = null
        var connection: HttpURLConnection? = null
        return try {
            val url = networkRequest.url
            connection = if (url!!.protocol == "https") {
                FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpsURLConnection
            } else {
                FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            }
            // Headers, method and streaming mode must be set before outputStream is requested,
            // because that call connects.
            connection.connectTimeout = networkRequest.connectTimeout
            connection.readTimeout = networkRequest.readTimeout
            connection.doOutput = true
            connection.requestMethod = "POST"
            val headers = networkRequest.headers
            for (key in headers.keys) {
                connection.setRequestProperty(key, headers[key])
            }
            // A null body throws here and ends up as an error HttpResult.
            val body = networkRequest.body!!
            // The declared length must match the bytes written exactly, e.g. a 4096-byte body
            // declares 4096.
            connection.setFixedLengthStreamingMode(body.size)
            requestOutputStream = connection.outputStream
            requestOutputStream!!.write(body)
            requestOutputStream.flush()
            // Reading the status waits for the server's reply within readTimeout.
            val responseCode = connection.responseCode
            val headerFields = connection.headerFields
            var response: InputStream
            // Only 200 opens inputStream; any other code opens errorStream. The stream is closed
            // without being read.
            response = BufferedInputStream(
                if (responseCode == HttpURLConnection.HTTP_OK)
                    connection.inputStream
                else
                    connection.errorStream
            )
            try {
                requestOutputStream.close()
            } catch (e: IOException) {
            }
            try {
                response.close()
            } catch (e: IOException) {
            }
            try {
                connection.disconnect()
            } catch (e: Exception) {
            }
            // headerFields is kept as given and responseBody stays null.
            HttpResult(networkRequest, responseCode, headerFields, null)
        } catch (e: Exception) {
            e.printStackTrace()
            if (requestOutputStream != null) {
                try {
                    requestOutputStream.close()
                } catch (ignored: IOException) {
                }
            }
            if (connection != null) {
                try {
                    connection.disconnect()
                } catch (ignored: Exception) {
                }
            }
            HttpResult(networkRequest, e)
        } catch (e: Throwable) {
            if (requestOutputStream != null) {
                try {
                    requestOutputStream.close()
                } catch (ignored: IOException) {
                }
            }
            if (connection != null) {
                try {
                    connection.disconnect()
                } catch (ignored: Exception) {
                }
            }
            throw e
        }
    }
}
