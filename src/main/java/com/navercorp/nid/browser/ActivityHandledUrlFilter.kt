/*
 * Matches a URL exactly when the activity's urlMatcher reports it as a URL the activity handles
 * itself.
 */
package com.navercorp.nid.browser

import hooks.UrlFilter

/**
 * Activity 자체 URL 처리 필터.
 */
class ActivityHandledUrlFilter(
    private val activity: NidWebBrowserActivity,
) : UrlFilter {
    override fun matches(url: String): Boolean {
        return activity.urlMatcher.isHandledUrl(url)
    }
}
