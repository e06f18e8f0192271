/*
 * Matches a URL exactly when the NidWebBrowserActivity urlMatcher identifies it as a login URL.
 */
package com.navercorp.nid.browser

import hooks.UrlFilter

/**
 * Activity 자체 로그인 URL 필터.
 */
class ActivityLoginUrlFilter(
    private val activity: NidWebBrowserActivity,
) : UrlFilter {
    override fun matches(url: String): Boolean {
        return activity.urlMatcher.isLoginUrl(url)
    }
}
