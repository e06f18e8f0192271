/*
 * Matches a URL exactly when the activity's loginPlugin reports it as a join-success URL.
 */
package com.navercorp.nid.browser

import hooks.UrlFilter

/**
 * 로그인 플러그인 “join success” 필터.
 */
class LoginPluginJoinSuccessUrlFilter(
    private val activity: XwhaleWebViewActivity,
) : UrlFilter {
    override fun matches(url: String): Boolean =
        activity.loginPlugin.isJoinSuccessUrl(url)
}
