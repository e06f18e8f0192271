package util

object UrlUtils {
    /**
     * Appends the query parameters to the url as given ("url?k1=v1&k2=v2"); callers encode values themselves.
     */
    fun qp(url: String, params: Map<String, String>): String =
        url + "?" + params.entries.joinToString("&") { "${it.key}=${it.value}" }
}
