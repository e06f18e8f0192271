package oauth

import java.net.URLEncoder

/**
 * OAuth 1.0 percent-encoding (RFC 5849 3.6): UTF-8, unreserved characters kept, space as %20.
 */
object OAuthEncoder {
    fun encode(value: String): String =
        URLEncoder.encode(value, "UTF-8")
            .replace("+", "%20")
            .replace("*", "%2A")
            .replace("%7E", "~")
}
