package urlrule

import webloading.UrlPredicate

/**
 * Matches the URLs of one scheme ("intent" matches "intent:..." and "intent://..."), in any case.
 */
class UrlSchemeRule(private val scheme: String) : UrlPredicate {
    override fun matches(url: String): Boolean = url.startsWith("$scheme:", ignoreCase = true)
}
