package com.navercorp.nid.browser

import hooks.UrlFilter

/**
 * URL 카운트 필터. 카운트가 0보다 크면 매칭.
 */
class ActivityUrlCountFilter(
    private val activity: NidWebBrowserActivity,
) : UrlFilter {
    override fun matches(url: String): Boolean {
        return activity.urlMatcher.countUrlMatches(url) > 0
    }
}
