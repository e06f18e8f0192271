package com.navercorp.nid.browser

import hooks.UrlFilter

/**
 * 로그인 플러그인 “join request update” 필터.
 */
class LoginPluginJoinRequestUpdateUrlFilter(
    private val activity: XwhaleWebViewActivity,
) : UrlFilter {
    override fun matches(url: String): Boolean =
        activity.loginPlugin.isJoinRequestUpdateUrl(url)
}
