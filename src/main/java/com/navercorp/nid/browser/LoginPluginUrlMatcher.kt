package com.navercorp.nid.browser

import hooks.UrlFilter

/**
 * 로그인 플러그인 URL 매칭 필터.
 * XwhaleWebViewActivity에서 사용.
 */
class LoginPluginUrlMatcher(
    private val activity: XwhaleWebViewActivity,
) : UrlFilter {
    override fun matches(url: String): Boolean {
        return activity.loginPlugin.isUserUpdateSuccessUrl(url)
    }
}
