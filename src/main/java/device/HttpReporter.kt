/*
 * Sends gzip-compressed JSON bodies by HTTP POST and returns the server's reply as text. Both
 * posting methods open an instrumented connection through openConnection and apply the same
 * headers and NetConfig timeouts. They stream the body through a GZIPOutputStream and close it to
 * finish the request, then read the response code and body. A 200 reply returns the body, and any
 * other code, after its body is logged, becomes a ResponseErrorException carrying that code. URL
 * and I/O failures are logged and rethrown as ConnectErrorException, and the streams are closed in
 * a finally block whatever the outcome.
 */
package device

import app.logging.NeloLogger
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.naver.nelo.sdk.android.exceptions.ConnectErrorException
import com.naver.nelo.sdk.android.exceptions.ResponseErrorException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.zip.GZIPOutputStream

internal object HttpReporter {
    /**
     * Wraps the connection with Firebase Performance instrumentation so the request is recorded;
     * the cast expects an http or https URL.
     */
    fun openConnection(url: URL): HttpURLConnection =
        FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection

    /**
     * Streams the file's bytes, gzip-compressed, as the POST body and returns the response body on
     * HTTP 200. The streams are nullable vars declared outside try so that finally can close
     * whichever ones were opened before a failure.
     */
    fun postFile(requestUrl: String?, file: File): String {
        var outputStream: OutputStream? = null
        var fileInputStream: FileInputStream? = null
        var responseStream: InputStream? = null
        var byteOutput: ByteArrayOutputStream? = null
        try {
            val conn = openConnection(URL(requestUrl))
            conn.requestMethod = "POST"
            conn.connectTimeout = NetConfig.CONNECT_TIMEOUT_MS
            conn.readTimeout = NetConfig.READ_TIMEOUT_MS
            conn.setRequestProperty("User-Agent", System.getProperty("http.agent"))
            conn.setRequestProperty("Accept", "application/json")
            conn.setRequestProperty("Content-Type", "application/json")
            // Declares that the body written below is gzip-compressed even though Content-Type
            // still says JSON.
            conn.setRequestProperty("Content-Encoding", "gzip")
            // Chunk length 0 selects the default chunk size; chunked mode lets the body be sent
            // without knowing its compressed length in advance and without buffering the whole
            // body first.
            conn.setChunkedStreamingMode(0)
            conn.doInput = true
            conn.doOutput = true
            conn.useCaches = false

            // With syncFlush set to true, each flush() pushes out the compressed data written so
            // far instead of holding it in the deflater, so each 4096-byte block read from the
            // file goes out as it is read.
            outputStream = GZIPOutputStream(conn.outputStream, 4096, true)
            fileInputStream = FileInputStream(file)
            val buffer = ByteArray(4096)
            while (true) {
                val read = fileInputStream.read(buffer)
                if (read == -1) break
                outputStream.write(buffer, 0, read)
                outputStream.flush()
            }
            // Closing writes the gzip trailer and closes the connection's output stream, which
            // completes the request body before the response code is requested.
            outputStream.close()
            conn.connect()
            val code = conn.responseCode
            val inputStream = if (code == HttpURLConnection.HTTP_OK) {
                conn.inputStream
            } else {
                // A non-200 reply may have no error stream; an empty stream keeps the read loop
                // below the same for both cases and yields an empty body string.
                conn.errorStream ?: ByteArrayInputStream(ByteArray(0))
            }
            responseStream = inputStream
            val boas = ByteArrayOutputStream().also { byteOutput = it }
            val buf = ByteArray(1024)
            while (true) {
                val c = inputStream.read(buf)
                if (c == -1) break
                boas.write(buf, 0, c)
            }
            // Decodes the collected bytes with the platform default charset.
            val retContent = boas.toString()
            NeloLogger.logInfo(getLogger(), "http_code: $code, ret_content: $retContent")
            // The body is logged before this check, so error replies appear in the log as well as
            // in the exception message.
            if (code != HttpURLConnection.HTTP_OK) {
                val msg = String.format("flush failure\nURL '%s'\nresponse '%s'\nresponse code is '%s'", requestUrl, retContent, code)
                throw ResponseErrorException(msg, code)
            }
            return retContent
        } catch (e: MalformedURLException) {
            NeloLogger.logError(getLogger(), "postFileRequest, MalformedURLException", e)
            throw ConnectErrorException(e)
        } catch (e5: IOException) {
            NeloLogger.logError(getLogger(), "postFileRequest, io exception", e5)
            throw ConnectErrorException(e5)
        } catch (e6: ResponseErrorException) {
            NeloLogger.logError(getLogger(), "postFileRequest, response error", e6)
            throw e6
        } catch (th: Throwable) {
            NeloLogger.logError(getLogger(), "postFileRequest, unknow error", th)
            throw th
        } finally {
            // A failure while closing is only logged, so it does not replace the returned value or
            // the exception from the try block.
            try {
                byteOutput?.close()
                responseStream?.close()
                outputStream?.close()
                fileInputStream?.close()
            } catch (th2: Throwable) {
                NeloLogger.logError(getLogger(), "postFileRequest, close error", th2)
            }
        }
    }

    /**
     * Follows the same request flow as postFile, but the body is params encoded as UTF-8; a null
     * params sends a gzip stream with no content, only the header and trailer.
     */
    fun postRequest(requestUrl: String?, params: String?): String {
        var outputStream: OutputStream? = null
        var responseStream: InputStream? = null
        var byteOutput: ByteArrayOutputStream? = null
        try {
            val conn = openConnection(URL(requestUrl))
            conn.requestMethod = "POST"
            conn.connectTimeout = NetConfig.CONNECT_TIMEOUT_MS
            conn.readTimeout = NetConfig.READ_TIMEOUT_MS
            conn.setRequestProperty("User-Agent", System.getProperty("http.agent"))
            conn.setRequestProperty("Accept", "application/json")
            conn.setRequestProperty("Content-Type", "application/json")
            conn.setRequestProperty("Content-Encoding", "gzip")
            conn.setChunkedStreamingMode(0)
            conn.doInput = true
            conn.doOutput = true
            conn.useCaches = false
            outputStream = conn.outputStream
            // dos is not kept for finally; its close below writes the gzip trailer and also closes
            // outputStream.
            val dos = GZIPOutputStream(outputStream, 4096, true)
            if (params != null) {
                val requestContent = params.toByteArray(Charsets.UTF_8)
                dos.write(requestContent)
            }
            dos.flush()
            dos.close()
            conn.connect()
            val code = conn.responseCode
            val inputStream = if (code == HttpURLConnection.HTTP_OK) {
                conn.inputStream
            } else {
                conn.errorStream ?: ByteArrayInputStream(ByteArray(0))
            }
            responseStream = inputStream
            val boas = ByteArrayOutputStream().also { byteOutput = it }
            val buf = ByteArray(1024)
            while (true) {
                val c = inputStream.read(buf)
                if (c == -1) break
                boas.write(buf, 0, c)
            }
            val retContent = boas.toString()
            NeloLogger.logInfo(getLogger(), "http_code: $code, ret_content: $retContent")
            if (code != HttpURLConnection.HTTP_OK) {
                val msg = String.format("flush failure\nURL '%s'\nresponse '%s'\nresponse code is '%s'", requestUrl, retContent, code)
                throw ResponseErrorException(msg, code)
            }
            return retContent
        } catch (e: MalformedURLException) {
            NeloLogger.logError(getLogger(), "postRequest, MalformedURLException", e)
            throw ConnectErrorException(e)
        } catch (e5: IOException) {
            NeloLogger.logError(getLogger(), "postRequest, io exception", e5)
            throw ConnectErrorException(e5)
        } catch (e6: ResponseErrorException) {
            NeloLogger.logError(getLogger(), "postRequest, response error", e6)
            throw e6
        } catch (th: Throwable) {
            NeloLogger.logError(getLogger(), "postRequest, unknow error", th)
            throw th
        } finally {
            try {
                byteOutput?.close()
                responseStream?.close()
                outputStream?.close()
            } catch (th2: Throwable) {
                NeloLogger.logError(getLogger(), "postRequest, close error", th2)
            }
        }
    }
}
