/*
 * Reacts to web loading state changes only on PageStarted, passing the starting URL to the
 * activity's resetLinkUrl; every other state and the progress value are ignored.
 */
package com.navercorp.nid.browser

import webloading.LoadingStateListener
import com.navercorp.nid.webkit.WebLoadingState

/**
 * 페이지 시작 핸들러. 페이지 시작 시 링크 URL 재설정.
 */
class LoginPluginPageStartedListener(
    private val activity: XwhaleWebViewActivity,
) : LoadingStateListener {
    override fun onPageState(url: String, state: WebLoadingState, progress: Int) {
        when (state) {
            WebLoadingState.PageStarted -> {
                activity.resetLinkUrl(url)
            }
            else -> {}
        }
    }
}
