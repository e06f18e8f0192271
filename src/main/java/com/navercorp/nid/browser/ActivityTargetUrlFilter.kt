/*
 * Matches a URL exactly when the activity's urlMatcher reports it as a target URL.
 */
package com.navercorp.nid.browser

import hooks.UrlFilter

/**
 * Activity 자체 URL 필터.
 */
class ActivityTargetUrlFilter(
    private val activity: NidWebBrowserActivity,
) : UrlFilter {
    override fun matches(url: String): Boolean {
        return activity.urlMatcher.isTargetUrl(url)
    }
}
