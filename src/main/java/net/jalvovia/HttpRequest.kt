/*
 * Holds a POST body, its headers and its target, and can compress the body before it is sent. The
 * constructor rejects a null host or path, sets fixed timeouts and the compression threshold, and
 * adds a JSON Content-Type unless the caller already gave one. compressBody should run before a
 * transport reads body and headers, because it replaces both.
 */
package net.jalvovia

import java.io.IOException
import java.net.URL
import java.nio.charset.Charset
import java.util.LinkedHashMap

import app.tracker.Compression
import app.tracker.Logger2

import org.json.JSONObject

class HttpRequest(val urlHost: String?, val urlPath: String?, headerFields: MutableMap<String, String>?, body: ByteArray?) {
    val headers: MutableMap<String, String>
    val connectTimeout: Int
    val readTimeout: Int
    val compressThreshold: Int
    var body: ByteArray? = null
        private set

    /**
     * Encodes the string body as UTF-8; a null string gives a null body.
     */
    constructor(urlHost: String?, urlPath: String?, headerFields: MutableMap<String, String>, body: String?) : this(urlHost, urlPath, headerFields, body?.toByteArray(CHARSET)) {
    }

    val urlString: String?
        get() = urlHost + urlPath

    /**
     * Returns null instead of throwing when the joined string is not a valid URL.
     */
    val url: URL?
        get() = try {
            URL(urlString)
        } catch (e: Exception) {
            null
        }

    /** Deflates the body once it reaches the compression threshold. */
    @Throws(IOException::class)
    fun compressBody() {
        // The threshold is inclusive, e.g. a 4095-byte body is left as is and a 4096-byte body is
        // deflated.
        if (body == null) return
        if (body!!.size < compressThreshold) return
        try {
            val compressed = Compression.deflate(body!!)
            Logger2.logDebug(TAG, "deflated : " + body!!.size + " -> " + compressed.size)
            // The body and the Content-Encoding header change together; if deflate throws, neither
            // is touched.
            body = compressed
            headers[CONTENT_ENCODING] = DEFLATE_ENCODING
        } catch (ignored: Exception) {
        }
    }

    override fun toString(): String {
        return "HttpRequest{" +
                "url=" + urlString +
                ", headerFields=" + headers +
                ", body.length=" + (if (body == null) 0 else body!!.size) +
                '}'
    }

    companion object {
        const val CONTENT_TYPE = "Content-Type"
        const val CONTENT_ENCODING = "Content-Encoding"
        const val CONNECT_TIMEOUT_MS = 30000
        const val READ_TIMEOUT_MS = 10000
        const val COMPRESS_THRESHOLD = 4096
        const val JSON_CONTENT_TYPE = "application/json; charset=UTF-8"
        const val DEFLATE_ENCODING = "deflate"
        val CHARSET: Charset = Charset.forName("utf-8")
        val TAG: String? = HttpRequest::class.qualifiedName

        /**
         * Wraps any failure of the JSON serialisation in a RuntimeException.
         */
        fun toEventContent(event: JSONObject): String {
            try {
                return event.toString()
            } catch (e: Exception) {
                throw RuntimeException("failed to make content of event request", e)
            }
        }
    }

    init {
        connectTimeout = CONNECT_TIMEOUT_MS
        readTimeout = READ_TIMEOUT_MS
        compressThreshold = COMPRESS_THRESHOLD
        if (urlHost == null) {
            throw NullPointerException("urlHost")
        }
        if (urlPath == null) {
            throw NullPointerException("urlPath")
        }
        // The caller's map is kept itself, not copied, so the Content-Type and Content-Encoding
        // added here show up in it.
        headers = headerFields ?: LinkedHashMap()
        if (!headers.containsKey(CONTENT_TYPE)) {
            headers[CONTENT_TYPE] = JSON_CONTENT_TYPE
        }
        this.body = body
    }
}
