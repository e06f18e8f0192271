/*
 * Maps a URL string to a possibly rewritten URL string; implementers choose the rule.
 */
package app.bridge

interface UrlRewriter {

    fun modifyUrl(url: String): String
}
