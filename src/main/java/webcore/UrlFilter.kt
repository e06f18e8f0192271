package webcore

import android.net.Uri

/**
 * Matches a URL's parts (scheme, host, path); the matched code, or -1 when the URL does not match.
 */
interface UrlFilter {
    fun match(uri: Uri): Int
}
