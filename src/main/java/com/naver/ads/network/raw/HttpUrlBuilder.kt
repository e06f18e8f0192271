/*
 * Parses an HTTP URL string into scheme, host, port, decoded path and an ordered query map, lets
 * callers append path segments and query parameters, and writes the URL back out with path
 * segments and query parts URL-encoded. parse is the entry point: any parse failure or an
 * unsupported scheme or blank host yields the shared EMPTY instance. On EMPTY, every mutator logs
 * a warning and returns it unchanged, and toString returns an empty string. Builders are mutable,
 * so each chained call changes the same instance.
 */
package com.naver.ads.network.raw

import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.annotation.CheckResult
import annotations.PublicApi
import com.naver.ads.NasLogger
import app.device.Preconditions
import app.device.StringUtils
import java.net.IDN
import java.net.URL
import java.util.StringTokenizer
import java.util.regex.Pattern

/**
 * The only null queryParams belongs to EMPTY; the other fields come from parse, and path is
 * replaced by addPathSegments.
 */
class HttpUrlBuilder private constructor(
    private val scheme: String?,
    private val hostName: String?,
    private val port: Int?,
    private var path: String?,
    private val queryParams: MutableMap<String, String?>?,
) {
    fun getEncodedPath(): String {
        return if (path.isNullOrBlank()) {
            ""
        } else {
            val encodedPath = StringBuilder()

            // keep delimiter
            val tokenizer = StringTokenizer(path, "/", true)
            while (tokenizer.hasMoreElements()) {
                val value = tokenizer.nextToken()
                if ("/" == value) {
                    encodedPath.append(value)
                } else if (value.isNotBlank()) {
                    encodedPath.append(StringUtils.encodeUrl(value))
                }
            }

            encodedPath.toString()
        }
    }

    fun addQueryParameters(queryParams: Map<String, Any?>): HttpUrlBuilder {
        if (this === EMPTY) {
            NasLogger.warn(TAG, ERROR_MESSAGE)
            return this
        }
        // Only EMPTY has a null map, and it was already returned above.
        val parameters = Preconditions.checkNotNull(this.queryParams)
        parameters.apply {
            queryParams.forEach { entry ->
                addQueryParameter(key = entry.key, value = entry.value)
            }
        }
        return this
    }

    fun addPathSegments(vararg pathSegments: String): HttpUrlBuilder {
        if (this === EMPTY) {
            NasLogger.warn(TAG, ERROR_MESSAGE)
            return this
        }
        // A null or blank path starts from "/", so adding "x" gives "/x", and adding nothing gives
        // "/", which is trimmed to "".
        val path = this.path.takeUnless { it.isNullOrBlank() } ?: "/"
        val pathBuilder = StringBuilder(path)
        pathSegments.forEach { segment ->
            if (segment.isNotBlank()) {
                val last = pathBuilder[pathBuilder.length - 1]
                val first = segment[0]
                if ('/' == last && '/' == first) {
                    pathBuilder.append(segment.substring(1))
                } else if ('/' != last && '/' != first) {
                    pathBuilder.append('/')
                    pathBuilder.append(segment)
                } else {
                    pathBuilder.append(segment)
                }
            }
        }
        // Trim trailing slash('/') if exists.
        if (pathBuilder.isNotEmpty() && pathBuilder[pathBuilder.length - 1] == '/') {
            pathBuilder.deleteCharAt(pathBuilder.length - 1)
        }
        this.path = pathBuilder.toString()
        return this
    }

    fun addQueryParameter(key: String, value: Any?): HttpUrlBuilder {
        if (this === EMPTY) {
            NasLogger.warn(TAG, ERROR_MESSAGE)
            return this
        }
        val parameters = Preconditions.checkNotNull(queryParams)
        // Null values and values whose text is blank are ignored; a repeated key overwrites the
        // earlier value but keeps its position in the map.
        if (value?.toString().isNullOrBlank().not()) {
            parameters[key] = value.toString()
        }
        return this
    }

    @VisibleForTesting
    fun buildQueryString(): String {
        val queryString = StringBuilder()
        queryParams?.forEach { entry ->
            val key = entry.key
            // Blank values are written as a bare key, so {a:"1", b:null} becomes "a=1&b".
            val value = entry.value.takeIf { it?.isNotBlank() == true }

            queryString.append(StringUtils.encodeUrl(key))
            if (value != null) {
                queryString.append('=')
                queryString.append(StringUtils.encodeUrl(value))
            }
            queryString.append(QUERY_SEPARATOR)
        }
        // Removes the separator left after the last pair.
        if (queryString.isNotEmpty()) {
            queryString.deleteCharAt(queryString.length - 1)
        }
        return queryString.toString()
    }

    override fun toString(): String {
        if (this === EMPTY) {
            NasLogger.warn(TAG, ERROR_MESSAGE)
            return ""
        }
        val builder = StringBuilder(
            String.format(
                "%s://%s",
                scheme,
                IDN.toASCII(hostName)
            )
        )
        port?.let { builder.append(":$it") }

        builder.append(getEncodedPath())
        val queryString = buildQueryString()
        if (queryString.isNotEmpty()) {
            builder.append("?$queryString")
        }
        return builder.toString()
    }

    @CheckResult
    fun isValid(): Boolean {
        return isValidHost(scheme, hostName)
    }

    fun toUri(): Uri? {
        return Uri.parse(toString())
    }

    fun toUrl(): URL? {
        return try {
            URL(toString())
        } catch (e: Exception) {
            NasLogger.warn(TAG, "Invalid url.")
            null
        }
    }

    companion object {
        private val TAG = HttpUrlBuilder::class.java.simpleName
        private const val ERROR_MESSAGE = "Invalid HttpUrlBuilder."
        private const val QUERY_SEPARATOR = '&'

        /**
         * This is the generic URI split: group 2 is the scheme, 4 the authority, 5 the path, 7 the
         * query and 9 the fragment. The fragment group is never read, so fragments are dropped.
         */
        private val URL_PATTERN = Pattern.compile("^(([^:/?#]+):)?(//([^/?#]*))?([^?#]*)(\\?([^#]*))?(#(.*))?")

        /**
         * Matches either a bracketed literal or text without a colon, with an optional ":digits"
         * port. An authority such as "a:b:c" does not match, and the group call then throws.
         */
        private val HOST_PATTERN = Pattern.compile("^(\\[[^]]+]|[^:]*)(:(\\d+))?$")

        private val EMPTY = HttpUrlBuilder(null, null, null, null, null)

        // Shared builder returned whenever a url cannot be parsed.
        @VisibleForTesting
        val invalidBuilder: HttpUrlBuilder
            get() = EMPTY

        @JvmStatic
        @PublicApi
        fun parse(url: String): HttpUrlBuilder {
            if (url.isBlank()) {
                return invalidBuilder
            }

            var scheme: String? = null
            var hostName: String? = null
            var port: Int? = null
            var path: String? = null
            // These defaults survive any exception. A port too large for Int throws after scheme
            // and hostName are set, so the result can still be valid, with no port, path or query.
            var queryParams: Map<String, String?> = mutableMapOf()

            try {
                val matcher = URL_PATTERN.matcher(url)
                matcher.find()

                scheme = Preconditions.checkNotNull(matcher.group(2))
                val hostMatcher = HOST_PATTERN.matcher(Preconditions.checkNotNull(matcher.group(4)))
                hostMatcher.find()

                hostName = IDN.toASCII(Preconditions.checkNotBlank(hostMatcher.group(1), "Host name is blank."))
                port = hostMatcher.group(3)?.toInt()
                // Stores the path with segments decoded; getEncodedPath encodes them again when
                // the URL is written out.
                path = encodePath(path = matcher.group(5))
                queryParams = parseQuery(queryString = matcher.group(7))
            } catch (e: Exception) {
                NasLogger.warn(TAG, e.message)
            }

            return if (isValidHost(scheme, hostName)) {
                HttpUrlBuilder(scheme, hostName, port, path, queryParams.toMutableMap())
            } else invalidBuilder
        }

        /**
         * Decodes each segment between slashes, drops blank segments and removes one trailing
         * slash, so "/a%20b/" becomes "/a b" and "/" becomes "".
         */
        fun encodePath(path: String?): String? {
            return if (path.isNullOrBlank()) {
                null
            } else {
                val encodedPath = StringBuilder()

                // keep delimiter
                val tokenizer = StringTokenizer(path, "/", true)
                while (tokenizer.hasMoreElements()) {
                    val segment = tokenizer.nextToken()
                    if ("/" == segment) {
                        encodedPath.append(segment)
                    } else if (segment.isNotBlank()) {
                        encodedPath.append(StringUtils.decodeUrl(segment))
                    }
                }
                // Trim trailing slash('/') if exists.
                if (encodedPath.isNotEmpty()
                    && encodedPath[encodedPath.length - 1] == '/'
                ) {
                    encodedPath.deleteCharAt(encodedPath.length - 1)
                }
                encodedPath.toString()
            }
        }

        fun parseQuery(queryString: String?): Map<String, String?> {
            return if (queryString.isNullOrBlank()) {
                emptyMap()
            } else {
                val queryParams = linkedMapOf<String, String?>()
                // Splits on the first '=' only, so "a=1&b&=x" gives {a:"1", b:null}. The pair with
                // an empty key is skipped, a later duplicate key overwrites the earlier value, and
                // insertion order is kept.
                val segments = queryString.split(QUERY_SEPARATOR)
                segments.forEach { segment ->
                    val pair = segment.split('=', limit = 2)
                    val key = StringUtils.decodeUrl(pair[0])
                    if (key.isEmpty()) return@forEach

                    val value = if (pair.size == 2) StringUtils.decodeUrl(pair[1]) else null
                    queryParams[key] = value
                }

                queryParams
            }
        }

        @VisibleForTesting
        @CheckResult
        fun isValidHost(scheme: String?, hostName: String?): Boolean {
            // The scheme is checked first, so a URL with an unsupported scheme is rejected before
            // its host is looked at.
            if (!HttpScheme.isSupportedHttpScheme(scheme)) {
                NasLogger.warn(TAG, "$scheme is not supported scheme.")
                return false
            }

            if (hostName.isNullOrBlank()) {
                NasLogger.warn(TAG, "Host name is null or blank.")
                return false
            }
            return true
        }
    }
}
