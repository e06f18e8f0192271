package com.navercorp.nid.browser

import hooks.UrlFilter

/**
 * 로그인 플러그인 URL 판별 필터.
 * XwhaleWebViewActivity에서 사용.
 */
class LoginPluginDetectFilter(
    private val activity: XwhaleWebViewActivity,
) : UrlFilter {
    override fun matches(url: String): Boolean {
        return activity.loginPlugin.isFinishUrl(url)
    }
}
