/*
 * Models the page's navigation capabilities as a sealed state: the fixed InitialState before any
 * page data, or a Navigatable snapshot taken from a NavWebView.
 */
package com.pririnor.payapp.common.app.nav.web

/**
 * 1. WebNavState (WebNavigationState를 정의한다.)
 */
public sealed class WebNavState {

    public abstract val canGoBack: Boolean
    public abstract val canGoForward: Boolean
    public abstract val canReload: Boolean
    public abstract val isDarkMode: Boolean

    public object InitialState : WebNavState() {

        override val canGoBack: Boolean = false
        override val canGoForward: Boolean = false
        /**
         * Reload is the only capability allowed before the first snapshot.
         */
        override val canReload: Boolean = true
        override val isDarkMode: Boolean = false
    }

    public data class Navigatable(
        override val canGoBack: Boolean,
        override val canGoForward: Boolean,
        override val canReload: Boolean,
        override val isDarkMode: Boolean
    ) : WebNavState() {
        public companion object {

            /**
             * Reads all four values once, so later web view changes need a new snapshot.
             */
            internal fun from(webView: NavWebView) = Navigatable(
                webView.canGoBack(),
                webView.canGoForward(),
                webView.canReload(),
                webView.isDarkMode()
            )
        }
    }
}
