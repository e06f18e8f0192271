/*
 * Maps navigation bar buttons onto the WebView and the activity: reload, back and forward go to
 * the WebView, with back and forward moving only when history allows, and close ends an IDP join
 * flow through NidActivityManager or otherwise just finishes the activity.
 */
package com.navercorp.nid.browser

import com.navercorp.nid.login.NidActivityManager
import com.navercorp.nid.login.ui.widget.NidWebBrowserNavigationView
import com.navercorp.nid.webkit.NidWebView

internal class WebBrowserNavigationListener(
    private val webView: NidWebView,
    private val activity: NidWebBrowserActivity,
) : NidWebBrowserNavigationView.NavigationListener {
    override fun reload() {
        webView.reload()
    }

    override fun goForward() {
        if (webView.canGoForward()) {
            webView.goForward()
        }
    }

    override fun close() {
        if (activity.isIdpJoinFlow) {
            NidActivityManager.finishActivityIDPJoinSuccess(activity)
        } else {
            activity.finish()
        }
    }

    override fun goBack() {
        if (webView.canGoBack()) {
            webView.goBack()
        }
    }
}
