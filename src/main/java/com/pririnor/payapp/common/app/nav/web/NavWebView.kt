/*
 * Describes a web view's navigation actions and the capability and dark-mode queries that
 * WebNavState.Navigatable.from reads.
 */
package com.pririnor.payapp.common.app.nav.web

public interface NavWebView {

    public fun goBack()
    public fun goForward()
    public fun reload()

    public fun canGoBack(): Boolean
    public fun canGoForward(): Boolean
    public fun canReload(): Boolean

    public fun isDarkMode(): Boolean
}
